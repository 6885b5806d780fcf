// Stand-in for MPAndroidChart's BarChart (not served by any registry): written for this project; draws plain bars with their values and x axis labels, and reports tapped bars.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Draws one solid rectangle per entry inside the padded view area, less room for the values
 * above and the x axis labels below. The x range runs from the
 * smallest entry x minus half the bar width to the x axis maximum (if set) or else the largest
 * entry x plus half the bar width; the y range runs from min(0, smallest y) to max(0, largest y).
 * A bar spans x +/- barWidth / 2 and from 0 to its y. Each bar's value stands above it in the
 * data's value text size; the formatter's labels of whole x values (at most the label count,
 * evenly spaced) stand below the bars in the x axis text size, kept inside the view. Text sizes
 * are in dp. A tap
 * (ACTION_UP while touch is enabled)
 * inside a bar selects the last drawn bar containing the point; a tap elsewhere, or on the bar
 * highlighted last, clears the highlight and reports nothing selected.
 */
public class BarChart extends View {
    /** Space between the bars and their labels or values, in dp. */
    private static final float TEXT_OFFSET_DP = 5f;
    private final Paint paint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat valueFormat = new DecimalFormat("0.##");
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final ChartTouchListener touchListener = new ChartTouchListener();
    private BarData data;
    private OnChartValueSelectedListener selectionListener;
    private boolean touchEnabled = true;
    private boolean drawGridBackground;
    private boolean drawBarShadow;
    private boolean doubleTapToZoomEnabled = true;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public ChartTouchListener getOnTouchListener() {
        return touchListener;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    /** Highlights the first of highlights; null or empty clears the highlight. */
    public void highlightValues(Highlight[] highlights) {
        Highlight highlight = highlights == null || highlights.length == 0 ? null : highlights[0];
        touchListener.setLastHighlighted(highlight);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        List<IBarDataSet> dataSets = data.getDataSets();
        for (int i = 0; i < dataSets.size(); i++) {
            IBarDataSet set = dataSets.get(i);
            paint.setColor(set.getColor());
            for (int j = 0; j < set.getEntryCount(); j++) {
                canvas.drawRect(barBounds(set.getEntryForIndex(j)), paint);
            }
        }
        textPaint.setTextSize(dp(data.getValueTextSize()));
        for (IBarDataSet set : dataSets) {
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry entry = set.getEntryForIndex(j);
                RectF bounds = barBounds(entry);
                canvas.drawText(valueFormat.format(entry.getY()), bounds.centerX(),
                        bounds.top - dp(TEXT_OFFSET_DP), textPaint);
            }
        }
        IndexAxisValueFormatter formatter = xAxis.getValueFormatter();
        if (formatter == null || xAxis.getLabelCount() <= 0) {
            return;
        }
        textPaint.setTextSize(dp(xAxis.getTextSize()));
        int step = (formatter.getValues().size() + xAxis.getLabelCount() - 1) / xAxis.getLabelCount();
        float baseline = getHeight() - getPaddingBottom() - textPaint.descent();
        for (int i = 0; i < formatter.getValues().size(); i += step) {
            String label = formatter.getValues().get(i);
            float half = textPaint.measureText(label) / 2f;
            float x = Math.max(getPaddingLeft() + half, Math.min(getWidth() - getPaddingRight() - half,
                    barBounds(new BarEntry(i, 0f)).centerX()));
            canvas.drawText(label, x, baseline, textPaint);
        }
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            performTap(event.getX(), event.getY());
        }
        return true;
    }

    private void performTap(float px, float py) {
        BarEntry hitEntry = null;
        Highlight hit = null;
        if (data != null) {
            List<IBarDataSet> dataSets = data.getDataSets();
            for (int i = 0; i < dataSets.size(); i++) {
                IBarDataSet set = dataSets.get(i);
                for (int j = 0; j < set.getEntryCount(); j++) {
                    BarEntry entry = set.getEntryForIndex(j);
                    RectF bounds = barBounds(entry);
                    if (px >= bounds.left && px <= bounds.right
                            && py >= bounds.top && py <= bounds.bottom) {
                        hitEntry = entry;
                        hit = new Highlight(entry.getX(), entry.getY(), i);
                    }
                }
            }
        }
        if (hit == null || hit.equalTo(touchListener.getLastHighlighted())) {
            highlightValues(null);
            if (selectionListener != null) {
                selectionListener.onNothingSelected();
            }
        } else {
            highlightValues(new Highlight[] {hit});
            if (selectionListener != null) {
                selectionListener.onValueSelected(hitEntry, hit);
            }
        }
    }

    private RectF barBounds(BarEntry entry) {
        float halfWidth = data.getBarWidth() / 2f;
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        float yMin = 0f;
        float yMax = 0f;
        for (IBarDataSet set : data.getDataSets()) {
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                xMin = Math.min(xMin, e.getX() - halfWidth);
                xMax = Math.max(xMax, e.getX() + halfWidth);
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xAxis.isAxisMaximumSet()) {
            xMax = xAxis.getAxisMaximum();
        }
        float xRange = xMax > xMin ? xMax - xMin : 1f;
        float yRange = yMax > yMin ? yMax - yMin : 1f;
        float left = getPaddingLeft();
        float top = getPaddingTop() + dp(data.getValueTextSize() + TEXT_OFFSET_DP);
        float width = getWidth() - getPaddingRight() - left;
        float bottom = getHeight() - getPaddingBottom() - dp(xAxis.getTextSize() + TEXT_OFFSET_DP);
        float height = bottom - top;
        return new RectF(
                left + (entry.getX() - halfWidth - xMin) / xRange * width,
                bottom - (Math.max(entry.getY(), 0f) - yMin) / yRange * height,
                left + (entry.getX() + halfWidth - xMin) / xRange * width,
                bottom - (Math.min(entry.getY(), 0f) - yMin) / yRange * height);
    }
}
