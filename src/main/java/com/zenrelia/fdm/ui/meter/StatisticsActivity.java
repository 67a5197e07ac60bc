/*
 * Shows daily survey and installation counts for a chosen date range as totals and as a grouped
 * bar chart. Two calendar dialogs set startDate and endDate; the query button checks the range,
 * resets the accumulated lists and totals, shows a waiting dialog and asks the view model for
 * data. The LiveData observer appends each returned day to three parallel lists, sums the totals
 * and passes the lists to setSurveyAndInstallBarChart, which sets up axes and legend and then
 * calls setSurveyAndInstallBarChartData to build and group the bars. Both the success and error
 * paths call cancelProgressDialog, which re-enables the query button.
 */
package com.zenrelia.fdm.ui.meter;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.zenrelia.common.DateHelper;
import com.zenrelia.common.ErrorCode;
import com.zenrelia.common.GenericResponse;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.databinding.ActivityStatisticsBinding;
import com.zenrelia.fdm.ui.common.BaseActivity;
import com.zenrelia.fdm.ui.common.CalendarDialog;
import com.zenrelia.fdm.ui.common.CommunicationType;
import com.zenrelia.fdm.ui.common.MessageDialog;
import com.zenrelia.fdm.ui.common.UIHelper;
import com.zenrelia.fdm.ui.common.WaitingDialog;
import com.zenrelia.fdm.vm.meter.StatisticData;
import com.zenrelia.fdm.vm.meter.StatisticsViewModel;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class StatisticsActivity extends BaseActivity {

    private ActivityStatisticsBinding binding;
    private StatisticsViewModel vm;
    /**
     * The default range is the last seven days including today: today minus 6 through today.
     */
    private LocalDate startDate = LocalDate.now().minusDays(6L);
    private LocalDate endDate = LocalDate.now();
    private WaitingDialog progressDialog;

    /**
     * Parallel lists holding one entry per returned day, in response order, so index i in all
     * three refers to the same day; the query button clears them, and the observer only appends.
     */
    private List<String> dateList = new ArrayList<>();
    private List<Float> surveyCountList = new ArrayList<>();
    private List<Float> installationCountList = new ArrayList<>();
    /**
     * Running sums over the returned days; reset to 0 by the query button before each request.
     */
    private int surveyTotalCount;
    private int installationTotalCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityStatisticsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        this.vm = new ViewModelProvider(this).get(StatisticsViewModel.class);

        binding.toolbar.setTitle(getString(R.string.statistic));
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.tvStartDate.setText(DateHelper.dateString(startDate));
        binding.tvEndDate.setText(DateHelper.dateString(endDate));

        binding.tvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A picked date is stored without any check; the range is validated only when the
                // query button is pressed.
                new CalendarDialog(startDate, new CalendarDialog.OnDateChangeListener() {
                    @Override
                    public void onSelectedDayChange(LocalDate date) {
                        startDate = date;
                        binding.tvStartDate.setText(DateHelper.dateString(startDate));
                    }
                }).show(getSupportFragmentManager(), null);
            }
        });
        binding.tvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new CalendarDialog(endDate, new CalendarDialog.OnDateChangeListener() {
                    @Override
                    public void onSelectedDayChange(LocalDate date) {
                        endDate = date;
                        binding.tvEndDate.setText(DateHelper.dateString(endDate));
                    }
                }).show(getSupportFragmentManager(), null);
            }
        });

        this.vm.getStatisticDataList().observe(this, new Observer<GenericResponse<List<StatisticData>>>() {
            @Override
            public void onChanged(GenericResponse<List<StatisticData>> resp) {
                if (binding == null || resp == null) {
                    return;
                }

                // On any error a dialog is shown, and the waiting dialog is closed and the query
                // button re-enabled only after the user confirms it.
                if (resp.status.errorCode != ErrorCode.Success) {
                    if (resp.status.errorCode == ErrorCode.NotYetLogin) {
                        MessageDialog.error(getSupportFragmentManager(), getString(R.string.login_expired), new MessageDialog.OnConfirmedListener() {
                            @Override
                            public void onConfirmed() {
                                cancelProgressDialog();
                                vm.clearStatisticData();
                            }
                        });
                    } else {
                        MessageDialog.error(getSupportFragmentManager(), UIHelper.getStatusMessage(resp.status), new MessageDialog.OnConfirmedListener() {
                            @Override
                            public void onConfirmed() {
                                cancelProgressDialog();
                                vm.clearStatisticData();
                            }
                        });
                    }
                } else {
                    // Items are appended to the lists, so correct results depend on the query
                    // button clearing them before the request.
                    if (resp.data.size() > 0) {
                        for (StatisticData item : resp.data) {
                            dateList.add(item.dataTime);
                            // Counts arrive as strings: Float.valueOf feeds the chart and
                            // Integer.parseInt feeds the totals, so each count must be
                            // whole-number text for parseInt to succeed.
                            surveyCountList.add(Float.valueOf(item.surveyCount));
                            installationCountList.add(Float.valueOf(item.installationCount));
                            surveyTotalCount += Integer.parseInt(item.surveyCount);
                            installationTotalCount += Integer.parseInt(item.installationCount);
                        }
                    }

                    cancelProgressDialog();
                    binding.tvSurveyCount.setText(String.valueOf(surveyTotalCount));
                    binding.tvInstallationCount.setText(String.valueOf(installationTotalCount));
                    // The activity's own list fields are passed in, so the chart and the axis
                    // formatter work on the same list objects that later queries clear and refill.
                    setSurveyAndInstallBarChart(binding.chartStatistic, dateList, surveyCountList, installationCountList, getString(R.string.survey), getString(R.string.installation));
                }
            }
        });

        binding.btnQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // DAYS.between gives end minus start in whole days, so an inclusive 7-day range
                // gives 6. Start on the 1st and end on the 8th gives 7 and is rejected. An end
                // before the start gives a negative value, which passes this check and is caught
                // by the next one.
                long days = ChronoUnit.DAYS.between(startDate, endDate);
                if (days > 6) {
                    MessageDialog.info(getSupportFragmentManager(), String.format(getString(R.string.time_range_max_tip), 7), null);
                    return;
                }

                if (endDate.isBefore(startDate)) {
                    MessageDialog.info(getSupportFragmentManager(), String.format(getString(R.string.time_range_error)), null);
                    return;
                }

                // Reset before the request because the observer adds to these values rather than
                // replacing them.
                surveyTotalCount = 0;
                installationTotalCount = 0;
                dateList.clear();
                surveyCountList.clear();
                installationCountList.clear();

                // Disabled to block repeat queries until cancelProgressDialog re-enables it.
                binding.btnQuery.setEnabled(false);
                // cancelProgressDialog sets this to null after closing it, so each new query
                // usually creates a fresh dialog.
                if (progressDialog == null) {
                    progressDialog = new WaitingDialog(CommunicationType.Cloud);
                }
                if (!progressDialog.isAdded()) {
                    progressDialog.show(getSupportFragmentManager(), null);
                }

                vm.selectStatisticData(DateHelper.dateString(startDate), DateHelper.dateString(endDate));
            }
        });
    }

    /**
     * 设置图表属性
     * surveyLegend: 图列名称(现场勘查)
     * installationLegend: 图列名称(安装)
     */
    public void setSurveyAndInstallBarChart(BarChart chart, List<String> dateList, List<Float> surveyList,
                                            List<Float> installList, String surveyLegend, String installationLegend) {
        // An empty result clears the chart and shows the no-data text, with touch disabled,
        // instead of drawing empty groups.
        if (dateList.size() == 0 || surveyList.size() == 0 || installList.size() == 0) {
            chart.setNoDataText(getString(R.string.no_chart_data));
            chart.setTouchEnabled(false);
            chart.clear();
            return;
        }
        chart.setTouchEnabled(true);
        // 描述及整体属性
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(true);
        chart.setScaleXEnabled(true);
        chart.setScaleYEnabled(false);
        chart.setMarker(null);

        chart.setExtraBottomOffset(10f);
        chart.setExtraTopOffset(30f); // 避免最大值数据被裁剪

        // X轴
        final XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setGranularity(1f);
        // One label per returned day, matching the one bar group per day built in
        // setSurveyAndInstallBarChartData.
        xAxis.setLabelCount(dateList.size());
        // Centred labels sit in the middle of each bar group rather than at group edges, which
        // suits the grouping done by groupBars.
        xAxis.setCenterAxisLabels(true);
        // 设置X轴显示格式（日期格式化）
        xAxis.setValueFormatter(new MyDateFormatter(dateList));

        // Y轴
        final YAxis axisLeft = chart.getAxisLeft();
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisLeft.setDrawGridLines(true);  // 显示虚线网格
        axisLeft.enableGridDashedLine(10f, 10f, 0f); // 设置虚线样式
        axisLeft.setDrawLabels(true);
        axisLeft.setDrawAxisLine(true);
        axisLeft.setGranularity(1f);
        axisLeft.setGranularityEnabled(true);

        // Collections.max throws on an empty list; the size check at the top of this method rules
        // that out.
        float surveyMax = Collections.max(surveyList);
        float installtionMax = Collections.max(installList);
        // The axis top is the larger of the two maxima plus 0.2; for example, survey max 5 and
        // installation max 3 give 5.2.
        axisLeft.setAxisMaximum((surveyMax > installtionMax ? surveyMax : installtionMax) + 0.2f); // 上方留出空间
        axisLeft.setAxisMinimum(0f);

        // 隐藏右侧Y轴
        chart.getAxisRight().setEnabled(false);

        // 设置图例样式
        Legend l = chart.getLegend();
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setTextSize(12f);

        // 设置图表数据
        setSurveyAndInstallBarChartData(chart, dateList, surveyList, installList, surveyLegend, installationLegend);
        chart.animateY(1000);
        chart.invalidate();
    }

    /**
     * 设置图表数据
     */
    private void setSurveyAndInstallBarChartData(BarChart chart, List<String> dateList, List<Float> surveyList,
                                                 List<Float> installList, String surveyLegend, String installationLegend) {
        ArrayList<BarEntry> surveyEntries = new ArrayList<>();
        ArrayList<BarEntry> installEntries = new ArrayList<>();

        // Loops over surveyList's size and indexes installList with the same i; the observer adds
        // one entry to each list per item, so their lengths match.
        int len = surveyList.size();
        for (int i = 0; i < len; ++i) {
            surveyEntries.add(new BarEntry(i, surveyList.get(i)));
            installEntries.add(new BarEntry(i, installList.get(i)));
        }

        BarDataSet set1, set2;
        // If the chart already has data, the two existing data sets get new values in place. Their
        // colours, labels and the value formatter stay as they were first created, and index 1 is
        // assumed to exist.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            set2 = (BarDataSet) chart.getData().getDataSetByIndex(1);

            set1.setValues(surveyEntries);
            set2.setValues(installEntries);

            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // 创建两个数据集
            set1 = new BarDataSet(surveyEntries, surveyLegend);
            set2 = new BarDataSet(installEntries, installationLegend);

            // 设置两个数据集的颜色
            set1.setColor(ContextCompat.getColor(getApplicationContext(), R.color.chart_survey));
            set2.setColor(ContextCompat.getColor(getApplicationContext(), R.color.chart_installation));

            // 添加到数据集
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            dataSets.add(set2);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setBarWidth(0.9f);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Zero-height bars get no value label, and other values are shown truncated to
                    // an integer.
                    if (value == 0) {
                        return "";
                    } else {
                        return String.valueOf((int) value);
                    }
                }
            });

            chart.setData(data);
        }

        // 设置柱子宽度
        chart.getBarData().setBarWidth(0.42f);
        chart.getXAxis().setAxisMinimum(0);

        // 关键计算：设置组间距
        float groupSpace = 0.06f;  // 组之间间隔
        float barSpace = 0.05f;    // 柱子间间隔

        // 计算最大值以确保足够空间
        float groupWidth = chart.getBarData().getGroupWidth(groupSpace, barSpace);
        chart.getXAxis().setAxisMaximum(0 + groupWidth * dateList.size());

        // Starting at x = 0 puts group i over [i × groupWidth, (i + 1) × groupWidth), inside the
        // axis range set above.
        chart.groupBars(0, groupSpace, barSpace); // 设置组
    }

    /**
     * Closes and drops the waiting dialog only if it is showing, but always re-enables the query
     * button, so both error and success paths unlock a new query.
     */
    private void cancelProgressDialog() {
        if (progressDialog != null && progressDialog.isVisible()) {
            progressDialog.close();
            progressDialog = null;
        }
        binding.btnQuery.setEnabled(true);
    }

    /**
     * Turns an x-axis value into a day label by rounding it to an index into dateList and
     * reformatting that entry from "yyyy-MM-dd" to "MM-dd". An index out of range gives an empty
     * label, and an entry that fails to parse is shown as it stands.
     */
    public static class MyDateFormatter implements IAxisValueFormatter {
        private final SimpleDateFormat outputFormat = new SimpleDateFormat("MM-dd");
        private final SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        /**
         * Keeps a reference to the caller's list, not a copy, so later clears and refills of the
         * activity's dateList show up in the labels.
         */
        private final List<String> dateList;

        public MyDateFormatter(List<String> dateList) {
            this.dateList = dateList;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // Rounds to the nearest whole index, so values near a group position map to that day's
            // entry.
            int index = Math.round(value);
            if (index >= 0 && index < dateList.size()) {
                try {
                    Date date = inputFormat.parse(dateList.get(index));
                    return outputFormat.format(date);
                } catch (Exception e) {
                    return dateList.get(index);
                }
            }
            return "";
        }
    }
}
