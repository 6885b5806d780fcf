// Stand-in for MPAndroidChart's XAxis (not served by any registry): written for this project; the labels' count, text size and formatter are drawn, the axis maximum bounds the chart's x range, other settings are only stored.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

public class XAxis extends AxisBase {

    public enum XAxisPosition { BOTTOM }

    private XAxisPosition position = XAxisPosition.BOTTOM;
    private int labelCount;
    private float textSize;
    private float granularity;
    private boolean granularityEnabled;
    private IndexAxisValueFormatter valueFormatter;
    private boolean axisMaximumSet;
    private float axisMaximum;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public void setLabelCount(int labelCount) {
        this.labelCount = labelCount;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public void setValueFormatter(IndexAxisValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public IndexAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
        axisMaximumSet = true;
    }

    public boolean isAxisMaximumSet() {
        return axisMaximumSet;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }
}
