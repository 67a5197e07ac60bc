/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no reachable registry serves.
 * Not the library: written from the app's callers (StatisticsActivity, HomeWarehouseFragment),
 * with only the members they call.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Keeps its data and axes and draws plain bars: vertical here, horizontal in HorizontalBarChart
 * (x runs top to bottom there), each with its value, the x axis labels and a legend.
 */
public class BarChart extends View {
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private String noDataText = "No chart data available.";
    private float extraTopOffset;
    private float extraBottomOffset;
    protected boolean horizontal;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    /**
     * The touch, pinch and axis-scaling setters do nothing in this stub, so the chart never reacts
     * to gestures, unlike the library, which turns these interactions on and off.
     */
    public void setTouchEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    /**
     * The marker is dropped here, while the library shows it on a highlighted value.
     */
    public void setMarker(IMarker marker) {
    }

    public void setExtraTopOffset(float offset) {
        extraTopOffset = offset;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    /**
     * This only redraws at once, whereas the library animates the bars over durationMillis.
     */
    public void animateY(int durationMillis) {
        invalidate();
    }

    /**
     * onDraw never draws this description, unlike the library, which draws the text of an enabled
     * description on the chart.
     */
    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    /**
     * The right axis is kept but never drawn. onDraw also draws no y-axis labels or grid lines,
     * which the library does draw.
     */
    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    public BarData getBarData() {
        return data;
    }

    public void clear() {
        data = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public void groupBars(float fromX, float groupSpace, float barSpace) {
        data.groupBars(fromX, groupSpace, barSpace);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * density);
        boolean empty = true;
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = 0, yMax = 0;
        float half = data == null ? 0 : data.getBarWidth() / 2;
        for (int j = 0; data != null && j < data.getDataSetCount(); j++) {
            for (BarEntry e : data.getDataSetByIndex(j).getValues()) {
                empty = false;
                xMin = Math.min(xMin, e.getX() - half);
                xMax = Math.max(xMax, e.getX() + half);
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (empty) {
            paint.setColor(Color.GRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        if (!Float.isNaN(xAxis.getAxisMinimum())) xMin = xAxis.getAxisMinimum();
        if (!Float.isNaN(xAxis.getAxisMaximum())) xMax = xAxis.getAxisMaximum();
        if (!Float.isNaN(axisLeft.getAxisMinimum())) yMin = axisLeft.getAxisMinimum();
        if (!Float.isNaN(axisLeft.getAxisMaximum())) yMax = axisLeft.getAxisMaximum();
        if (yMax <= yMin) yMax = yMin + 1;
        if (xMax <= xMin) xMax = xMin + 1;

        // x axis labels: one per granularity step from the axis minimum, centred on the step if asked
        float step = xAxis.getGranularity() > 0 ? xAxis.getGranularity() : 1f;
        float first = xAxis.isCenterAxisLabelsEnabled() ? xMin : (float) Math.ceil(xMin / step) * step;
        // The axis label count set on XAxis is ignored: labels follow the granularity step, capped
        // at 100.
        int labelCount = (int) Math.min(100, Math.floor((xMax - first) / step) + 1);
        String[] labels = new String[Math.max(0, labelCount)];
        float labelWidth = 0;
        for (int i = 0; i < labels.length; i++) {
            float v = first + i * step;
            labels[i] = !xAxis.isDrawLabelsEnabled() ? "" : xAxis.getValueFormatter() == null
                    ? format(v) : xAxis.getValueFormatter().getFormattedValue(v, xAxis);
            labelWidth = Math.max(labelWidth, paint.measureText(labels[i]));
        }
        float pad = 8 * density, line = paint.getTextSize() + pad;
        boolean legendShown = legend.isEnabled();
        float left = pad + (horizontal ? labelWidth + pad : 0);
        float top = pad + extraTopOffset * density;
        float right = getWidth() - pad - (horizontal ? 4 * line : 0);
        float bottom = getHeight() - pad - extraBottomOffset * density - (horizontal ? 0 : line) - (legendShown ? line : 0);

        // bars with their values
        IValueFormatter formatter = data.getValueFormatter();
        paint.setTextSize(data.getValueTextSize() * density);
        for (int j = 0; j < data.getDataSetCount(); j++) {
            IBarDataSet set = data.getDataSetByIndex(j);
            for (BarEntry e : set.getValues()) {
                float a = (e.getX() - half - xMin) / (xMax - xMin), b = (e.getX() + half - xMin) / (xMax - xMin);
                float v0 = (Math.max(0, yMin) - yMin) / (yMax - yMin), v1 = (e.getY() - yMin) / (yMax - yMin);
                String text = formatter == null ? format(e.getY()) : formatter.getFormattedValue(e.getY(), e, j, null);
                paint.setColor(set.getColor());
                if (horizontal) {
                    float y0 = top + a * (bottom - top), y1 = top + b * (bottom - top);
                    float x1 = left + v1 * (right - left);
                    canvas.drawRect(left + v0 * (right - left), y0, x1, y1, paint);
                    paint.setColor(Color.DKGRAY);
                    paint.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(text, x1 + pad / 2, (y0 + y1) / 2 + paint.getTextSize() / 3, paint);
                } else {
                    float x0 = left + a * (right - left), x1 = left + b * (right - left);
                    float y1 = bottom - v1 * (bottom - top);
                    canvas.drawRect(x0, y1, x1, bottom - v0 * (bottom - top), paint);
                    paint.setColor(Color.DKGRAY);
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(text, (x0 + x1) / 2, y1 - pad / 2, paint);
                }
            }
        }

        // axis line and x labels
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(12 * density);
        if (horizontal) {
            canvas.drawLine(left, top, left, bottom, paint);
        } else {
            canvas.drawLine(left, bottom, right, bottom, paint);
        }
        for (int i = 0; i < labels.length; i++) {
            float v = first + i * step + (xAxis.isCenterAxisLabelsEnabled() ? step / 2 : 0);
            float at = (v - xMin) / (xMax - xMin);
            if (horizontal) {
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(labels[i], left - pad / 2, top + at * (bottom - top) + paint.getTextSize() / 3, paint);
            } else {
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(labels[i], left + at * (right - left), bottom + line - pad / 2, paint);
            }
        }

        // legend: a square of each data set's colour and its label
        if (legendShown) {
            // The legend is always laid out left to right from the bottom-left corner, so the
            // Legend alignment, orientation and form setters have no effect here.
            float x = pad, y = getHeight() - pad - extraBottomOffset * density;
            paint.setTextAlign(Paint.Align.LEFT);
            for (int j = 0; j < data.getDataSetCount(); j++) {
                IBarDataSet set = data.getDataSetByIndex(j);
                paint.setColor(set.getColor());
                canvas.drawRect(x, y - paint.getTextSize() * 0.8f, x + paint.getTextSize() * 0.8f, y, paint);
                x += paint.getTextSize() + pad / 2;
                paint.setColor(Color.DKGRAY);
                String label = set.getLabel() == null ? "" : set.getLabel();
                canvas.drawText(label, x, y, paint);
                x += paint.measureText(label) + pad * 2;
            }
        }
    }

    private static String format(float value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }
}
