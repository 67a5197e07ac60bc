/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no reachable registry serves.
 * Not the library: written from the app's callers (StatisticsActivity, HomeWarehouseFragment),
 * with only the members they call.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/** Bounds, label step and formatter of an axis; a bound left unset (NaN) follows the data. */
public abstract class AxisBase extends ComponentBase {
    protected boolean drawGridLines = true;
    protected boolean drawLabels = true;
    protected boolean drawAxisLine = true;
    protected float granularity = 1f;
    protected int labelCount = 6;
    protected boolean centerAxisLabels;
    protected IAxisValueFormatter valueFormatter;
    protected float axisMinimum = Float.NaN;
    protected float axisMaximum = Float.NaN;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    /**
     * No dashed grid is kept here, and the chart draws no grid at all.
     */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    /**
     * The flag is ignored in this stub, where any positive granularity always sets the label step.
     * In the library the flag decides whether granularity limits the step.
     */
    public void setGranularityEnabled(boolean enabled) {
    }

    public void setLabelCount(int count) {
        labelCount = count;
    }

    public void setCenterAxisLabels(boolean enabled) {
        centerAxisLabels = enabled;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public float getGranularity() {
        return granularity;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public boolean isCenterAxisLabelsEnabled() {
        return centerAxisLabels;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }
}
