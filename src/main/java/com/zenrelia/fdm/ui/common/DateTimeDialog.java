/*
 * Shows a full-width dialog for picking either a full date and time or a year and quarter, chosen
 * by the type passed to the constructor. onCreateView shows one of two picker groups and fills it
 * from the constructor values. It then wires three buttons: OK reads the visible pickers and
 * reports through the listener that matches the type, Clear calls the clear listener, and all
 * three dismiss. Listeners come only through the setters before the dialog is shown and are held
 * only in fields, so onCreate dismisses any instance the fragment manager rebuilds.
 */
package com.zenrelia.fdm.ui.common;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.zenrelia.fdm.R;
import com.zenrelia.fdm.databinding.DialogDateTimeBinding;

import java.time.LocalDateTime;
import java.time.YearMonth;
import java.util.Locale;

/**
 * @Description 时间选择组件
 */

public class DateTimeDialog extends DialogFragment {

    /**
     * Decides which picker group is shown and which listener OK reports to; the no-argument
     * constructor leaves full date-time mode.
     */
    private int currentType = TYPE_DATETIME;
    private DialogDateTimeBinding binding;//绑定布局
    /**
     * Year and quarter arrive as text and are parsed only in initYearQuarterPickers; a null or
     * empty value falls back to the current year or to quarter 1.
     */
    private  String year;
    private  String quarter;
    /**
     * Used only in date-time mode; when null the pickers start at the clock time read when the
     * view is built.
     */
    private LocalDateTime initialDateTime;
    // 日期类型常量
    public static final int TYPE_DATETIME = 1;  //完整日期时间
    public static final int TYPE_YEAR_QUARTER = 2;//年份季度
    // 自动时钟同步常量
    public static final String AUTO_CLOCK_SYNC = "clockSync";

    /**
     * 初始化构造函数
     * @param type 选择类型
     * @param year 年
     * @param quarter 季度
     * @param initialDateTime 显示的当前时间
     */
    public DateTimeDialog(int type,String year,String quarter,LocalDateTime initialDateTime) {
        // The type should be one of the two TYPE_ constants; any other value runs neither setup
        // branch, and OK then just dismisses.
        this.currentType = type;
        this.year = year;
        this.quarter = quarter;
        this.initialDateTime = initialDateTime;
    }

    /**
     * Used by the fragment manager alone, to rebuild the dialog after a rotation or a restore.
     */
    public DateTimeDialog() {
    }

    /**
     * A rebuilt dialog closes at once: the caller's values and listeners did not survive.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null)
            dismiss();
    }

    /**
     * Receives the raw picker values, so the year lies in 1900..2100 and the quarter in 1..4.
     */
    public interface OnYearQuarterSetListener {
        void onYearQuarterSet(int year, int quarter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 使用View Binding初始化布局
        binding = DialogDateTimeBinding.inflate(inflater, container, false);

        // 设置标题和布局
        if (currentType == TYPE_DATETIME) {
            binding.tvTitle.setText(getString(R.string.date_and_time));  // 设置固定标题
            binding.llDatetime.setVisibility(View.VISIBLE);
            binding.llSt.setVisibility(View.GONE);
            binding.cbSystemTime.setVisibility(View.VISIBLE);  // 显示系统时间复选框
            // Runs after the binding is inflated because it configures the pickers inside it.
            initDateTimePickers();
        } else if (currentType == TYPE_YEAR_QUARTER) {
            binding.tvTitle.setText(getString(R.string.year_and_quarter));  // 设置固定标题
            binding.llDatetime.setVisibility(View.GONE);
            binding.llSt.setVisibility(View.VISIBLE);
            binding.cbSystemTime.setVisibility(View.GONE);  // 隐藏系统时间复选框
            initYearQuarterPickers();
        }

        // 系统时间开关监听
        binding.cbSystemTime.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.llDatetime.setVisibility(View.GONE);
                binding.llSt.setVisibility(View.GONE);
            } else {
                if (currentType == TYPE_DATETIME) {
                    binding.llDatetime.setVisibility(View.VISIBLE);
                    binding.llSt.setVisibility(View.GONE);
                }
            }
        });

        // 清除按钮
        binding.btnClear.setOnClickListener(v -> {
            // The clear listener is optional; the dialog dismisses whether or not one is set.
            if (clearListener != null) {
                clearListener.onClear();
            }
            dismiss();
        });

        // 确定按钮
        binding.btnOk.setOnClickListener(v -> {
            // Reads all six pickers first; when system time is checked they are replaced by the
            // clock at the moment of the click, not the time the dialog opened.
            if (currentType == TYPE_DATETIME && dateTimeListener != null) {
                int year = binding.npYear.getValue();
                int month = binding.npMonth.getValue();
                int day = binding.npDay.getValue();
                int hour = binding.npHour.getValue();
                int minute = binding.npMinute.getValue();
                int second = binding.npSecond.getValue();

                if (binding.cbSystemTime.isChecked()) {
                    LocalDateTime now = LocalDateTime.now();
                    year = now.getYear();
                    month = now.getMonthValue();
                    day = now.getDayOfMonth();
                    hour = now.getHour();
                    minute = now.getMinute();
                    second = now.getSecond();
                }
                // Month is 1-based (1..12), matching LocalDateTime.getMonthValue.
                dateTimeListener.onDateTimeSet(year, month, day, hour, minute, second);
            } else if (currentType == TYPE_YEAR_QUARTER && yearQuarterListener != null) {
                int year = binding.npStYear.getValue();
                int quarter = binding.npStQuarter.getValue();
                yearQuarterListener.onYearQuarterSet(year, quarter);
            }
            // Dismisses even when the mode's listener is null, so OK without a listener acts like
            // Cancel.
            dismiss();
        });

        // 取消按钮
        binding.btnCancel.setOnClickListener(v -> dismiss());

        return binding.getRoot();
    }

    private void initDateTimePickers() {

        // A null initial value falls back to the current local time.
        LocalDateTime now = initialDateTime != null ?
                initialDateTime : LocalDateTime.now();

        // 年份选择器
        binding.npYear.setMinValue(1900);
        binding.npYear.setMaxValue(2100);
        binding.npYear.setValue(now.getYear());
        binding.npYear.setWrapSelectorWheel(false);
        // Formats years as plain decimal digits in the default locale.
        binding.npYear.setFormatter(value -> String.format(Locale.getDefault(), "%d", value));

        // 月份选择器
        binding.npMonth.setMinValue(1);
        binding.npMonth.setMaxValue(12);
        binding.npMonth.setValue(now.getMonthValue());

        // 初始日期选择器
        updateDayPicker(now.getYear(), now.getMonthValue(), now.getDayOfMonth());

        // 监听年份月份变化以更新日期选择器
        binding.npYear.setOnValueChangedListener((picker, oldVal, newVal) ->
                updateDayPicker(newVal, binding.npMonth.getValue(), binding.npDay.getValue()));

        binding.npMonth.setOnValueChangedListener((picker, oldVal, newVal) ->
                updateDayPicker(binding.npYear.getValue(), newVal, binding.npDay.getValue()));

        // 时间选择器
        binding.npHour.setMinValue(0);
        binding.npHour.setMaxValue(23);
        binding.npHour.setValue(now.getHour());

        binding.npMinute.setMinValue(0);
        binding.npMinute.setMaxValue(59);
        binding.npMinute.setValue(now.getMinute());

        binding.npSecond.setMinValue(0);
        binding.npSecond.setMaxValue(59);
        binding.npSecond.setValue(now.getSecond());
    }

    private void updateDayPicker(int year, int month, int currentDay) {
        // YearMonth accounts for leap years: 2024-02 gives 29 and 2023-02 gives 28.
        int daysInMonth = YearMonth.of(year, month).lengthOfMonth();


        // 更新天数范围
        binding.npDay.setMinValue(1);
        // The maximum is set before the value so the chosen day always fits the new range.
        binding.npDay.setMaxValue(daysInMonth);

        // 保持当前选中天数有效
        if (currentDay > daysInMonth) {
            // Clamps an out-of-range day to the month's last day instead of keeping an invalid
            // selection.
            binding.npDay.setValue(daysInMonth);
        } else {
            binding.npDay.setValue(currentDay);
        }
    }

    /**
     * A non-empty year or quarter string must be a decimal integer, or Integer.parseInt throws
     * while the view is being built.
     */
    private void initYearQuarterPickers() {

        // 确保传入的是有效的值
        int valueYear = LocalDateTime.now().getYear();
        if (year != null && !year.equals("")) {
            valueYear = Integer.parseInt(year);
        }

        // Quarter 1 is the default when no quarter was given.
        int valueQuarter = 1;
        if (quarter != null && !quarter.equals("")) {
            valueQuarter = Integer.parseInt(quarter);
        }

        // 年份选择器
        binding.npStYear.setMinValue(1900);
        binding.npStYear.setMaxValue(2100);
        binding.npStYear.setValue(valueYear);
        binding.npStYear.setWrapSelectorWheel(false);
        binding.npStYear.setFormatter(value -> String.format(Locale.getDefault(), "%d", value));

        // 季度选择器
        binding.npStQuarter.setMinValue(1);
        binding.npStQuarter.setMaxValue(4);
        binding.npStQuarter.setValue(valueQuarter);
        // The quarter wheel does not wrap, so scrolling stops at 1 and 4.
        binding.npStQuarter.setWrapSelectorWheel(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog can be null when the fragment is not shown as a dialog; in that case no
        // resizing happens.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // 设置对话框宽度为屏幕宽度
                WindowManager.LayoutParams params = window.getAttributes();
                // Makes the dialog span the screen width while its height follows the content;
                // this is applied each time the dialog starts.
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                // 高度根据内容自适应
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
            }
        }
    }

    // 日期时间设置回调接口
    public interface OnDateTimeSetListener {
        void onDateTimeSet(int year, int month, int day, int hour, int minute, int second);
    }

    // 清除回调接口
    public interface onClearListener {
        void onClear();
    }

    private OnDateTimeSetListener dateTimeListener;
    private OnYearQuarterSetListener yearQuarterListener;
    private onClearListener clearListener;

    /**
     * Must be set before OK is pressed; a null listener leaves OK dismissing without a report.
     */
    public void setDateTimeListener(OnDateTimeSetListener listener) {
        this.dateTimeListener = listener;
    }

    public void setClearListener(onClearListener listener) {
        this.clearListener = listener;
    }

    public void setYearQuarterListener(OnYearQuarterSetListener listener) {
        this.yearQuarterListener = listener;
    }

}
