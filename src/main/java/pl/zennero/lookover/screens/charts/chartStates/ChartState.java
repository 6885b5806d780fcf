/*
 * Contract for chart modes: fetch a report with default or caller-given parameters, render the
 * returned report text, and react to a tapped bar's label.
 */
package pl.zennero.lookover.screens.charts.chartStates;

import java.util.Map;

public interface ChartState {
    void getReport();
    void getReport(Map<String , String> values);
    void showChart(String report);
    void valueSelected(String selectedValue);
}
