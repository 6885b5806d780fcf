/*
 * Draws a bar chart from a flat string map and reports bar taps back to the hosting activity.
 * showChart treats keys starting with "0:" as x-axis labels and every other key as one bar,
 * grouped into one data set per series name, the text after the first ':'. Bar x positions and
 * label positions both follow the map's key iteration order, so the n-th label names the n-th bar
 * of each series. A tapped bar stores its label in value and notifies the host; deselecting clears
 * it. The chart view exists only between onCreateView and onDestroyView, so showChart and
 * setChartClicable must be called in that window.
 */
package pl.zennero.lookover.screens.charts.barChart;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import pl.zennero.lookover.App;
import pl.zennero.lookover.R;
import pl.zennero.lookover.screens.charts.OnChartValuePickListener;
import pl.zennero.lookover.utils.ColorProvider;
import pl.zennero.messenger.messages.Messenger;

public class BarChartFragment extends Fragment implements OnChartValueSelectedListener {
    @BindView(R.id.chart)BarChart chart;
    @Inject BarChartPresenter presenter;
    private ArrayList<String> labels;
    Unbinder unbinder;
    private View view;
    OnChartValuePickListener onChartValuePickListener;
    private String value;

    @Override
    public void onAttach(Context context) {
        // The cast throws ClassCastException if the host does not implement
        // OnChartValuePickListener; the same object is later used as the Context for series
        // colors.
        onChartValuePickListener = (OnChartValuePickListener) context;
        super.onAttach(context);
    }

    /**
     * Label of the last tapped bar; null before any tap and after a deselection.
     */
    public String getValue() {
        return value;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Injection runs on each view creation, before the layout is inflated and bound.
        App.component.inject(this);
        view = inflater.inflate(R.layout.fragment_bar_chart, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Example: keys "0:a"->"Mon", "0:b"->"Tue", "1:sales"->"3", "2:sales"->"5" in that order give
     * labels [Mon, Tue] and one series "sales" with bars 3 at x 0 and 5 at x 1.
     */
    public void showChart(Map<String, String> convertedReport) {

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        labels = new ArrayList<>();
        Set<String> keys = convertedReport.keySet();
        List<String> valuesNames = new ArrayList<>();
        int counter = 0;

        for(String k : keys) {
            if(k.startsWith("0:")) {
                Messenger.print("DODAJE DO LABELS "+ k +" CZYLI " + convertedReport.get(k));
                labels.add(convertedReport.get(k));
            } else {
                // A non-label key with no ':' throws ArrayIndexOutOfBoundsException here;
                // "1:sales:x" still joins series "sales" because only the second part is kept.
                String valueName = k.split(":")[1];
                // The list keeps first-seen order, which sets each series' color index i and its
                // legend position.
                if (!valuesNames.contains(valueName)) {
                    valuesNames.add(valueName);
                }
            }
        }
        for(int i = 0; i < valuesNames.size(); i++ ) {
            String v = valuesNames.get(i);

            ArrayList<BarEntry> entries = new ArrayList<>();
            for(String k : keys) {
                // Every key whose series name (after the first ':') is this one adds one bar. Its
                // value must parse as a float, or NumberFormatException is thrown.
                if(!k.startsWith("0:") && k.split(":")[1].equals(v)) {
                    // counter goes back to 0 after each series, so every series puts its bars at x
                    // 0, 1, 2, the same positions the labels use.
                    entries.add(new BarEntry(counter++, Float.parseFloat(convertedReport.get(k))));
                }
            }
            BarDataSet barDataSet = new BarDataSet(entries, v);
            // With no attached host the data set keeps the chart library's default color.
            if(onChartValuePickListener != null)
                barDataSet.setColor(ContextCompat.getColor((Context) onChartValuePickListener, ColorProvider.getColor(i)) );
            dataSets.add(barDataSet);
            counter = 0;
        }

        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);
        data.setBarWidth(0.9f);

        // The listener is set on each call, so picks on the new data reach onValueSelected.
        chart.setOnChartValueSelectedListener(this);

        chart.setData(data);

        chart.animateY(1000);
        chart.getDescription().setEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);

        chart.setSelected(false);
        // Clearing the last touch highlight and any drawn highlight keeps a previous selection
        // from showing on the new data.
        chart.getOnTouchListener().setLastHighlighted(null);
        chart.highlightValues(null);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // At most 4 axis labels are requested; with 2 labels exactly 2 are requested.
        if(labels.size() < 4) {
            xAxis.setLabelCount(labels.size());
        } else {
            xAxis.setLabelCount(4);
        }
        xAxis.setTextSize(12f);
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setDrawAxisLine(false);
        // The formatter maps x value n to labels[n], which is why bars and labels share positions;
        // the maximum of labels.size() leaves room for the last bar, centered at size-1 with width
        // 0.9.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));
        xAxis.setAxisMaximum(labels.size());

        // redraw
        chart.notifyDataSetChanged();
        chart.getAxisLeft().setDrawGridLines(false);
        chart.getAxisLeft().setDrawAxisLine(false);

        chart.getAxisRight().setDrawGridLines(false);
        chart.getAxisRight().setDrawAxisLine(false);

        chart.setDrawGridBackground(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorTransparent));

        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(14f);
        l.setXEntrySpace(4f);
        chart.setDrawBarShadow(false);


        chart.invalidate();
    }

    /**
     * With touch disabled no taps reach onValueSelected or onNothingSelected.
     */
    public void setChartClicable(boolean clicable) {
        chart.setTouchEnabled(clicable);
    }


    @Override
    public void onValueSelected(Entry e, Highlight h) {
        onChartValuePickListener.valuePicked();
        // valuePicked runs before value is updated, so a getValue call made inside it still
        // returns the previous label; a bar x beyond the label count throws
        // IndexOutOfBoundsException.
        value = labels.get((int) e.getX());
    }

    @Override
    public void onNothingSelected() {
        // value is cleared after the host has been notified.
        onChartValuePickListener.valueUnChecked();
        value = null;
    }
}
