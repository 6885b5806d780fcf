/*
 * Requests a daily report for a span of days ending at the picked date, converts the reply with
 * the daily converter and shows it in the shared bar fragment. Both request paths pass a callback
 * that names showChart with a String argument, so that method's name and signature are tied to
 * these calls. Tapping a day switches the activity to hour mode and asks for a report of that day.
 * Values passed to getReport(Map) are kept so a later tap can forward their "3" entry.
 */
package pl.zennero.lookover.screens.charts.chartStates;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import pl.zennero.coneydatabase.databaseHelper.callback.CCallback;
import pl.zennero.lookover.items.SimpleReport;
import pl.zennero.lookover.screens.charts.ChartActivity;
import pl.zennero.lookover.screens.charts.barChart.BarChartFragment;
import pl.zennero.lookover.utils.ReportConverter;
import pl.zennero.lookover.webService.ApiConnector;
import pl.zennero.utlis.textFormatters.DateFormatter;

public class DailyChartState extends DefaultChartState implements ChartState{
    private SimpleReport report;
    private ApiConnector apiConnector;
    private BarChartFragment fragment;
    private ChartActivity activity;
    private int pastDays;

    public void setActivity(ChartActivity activity) {
        this.activity = activity;
    }

    Map<String , String> values;
    public void setApiConnector(ApiConnector apiConnector) {
        this.apiConnector = apiConnector;
    }

    public void setFragment(BarChartFragment fragment) {
        this.fragment = fragment;
    }

    public void setPastDays(int pastDays) {
        this.pastDays = pastDays;
    }

    public void setReport(SimpleReport report) {
        this.report = report;
    }

    public void setValues(Map<String, String> values) {
        this.values = values;
    }

    public ApiConnector getApiConnector() {
        return apiConnector;
    }

    public BarChartFragment getFragment() {
        return fragment;
    }

    public ChartActivity getActivity() {
        return activity;
    }

    public int getPastDays() {
        return pastDays;
    }

    public Map<String, String> getValues() {
        return values;
    }

    public DailyChartState(SimpleReport report, ApiConnector apiConnector, BarChartFragment fragment, ChartActivity activity) {
        this.report = report;
        this.apiConnector = apiConnector;
        this.fragment =fragment;
        this.activity = activity;
    }

    @Override
    public void getReport() {
        CCallback<DailyChartState> callback = new CCallback<>(
                "showChart", this, String.class);
        // "2" is the picked date and "1" the date pastDays earlier; pastDays is 0 unless set, so
        // both keys then hold the same date, and with 7 "1" is seven days before "2".
        apiConnector.generateReport(report.getDailyReportPath(), ImmutableMap.of("2",pickedDateAsString,"1",changeDateByDays(pickedDate, -pastDays)), callback);
    }

    @Override
    public void getReport(Map<String, String> values) {
        // Kept for valueSelected, which reads its "3" entry.
        this.values = values;
        CCallback<DailyChartState> callback = new CCallback<>(
                "showChart", this, String.class);
        apiConnector.generateReport(report.getDailyReportPath(), values, callback);
    }

    @Override
    public void showChart(String report) {
        Map<String, String> convertedReport = ReportConverter.convertDailyReport(report);
        activity.showChart(fragment);
        fragment.showChart(convertedReport);
    }

    @Override
    public void valueSelected(String selectedValue) {
        // The switch to hour mode is made before the report request.
        activity.setHourState();
        if(values != null) {
            // The tapped label is reformatted by DateFormatter.alongYear into key "1"; Guava's
            // ImmutableMap.of throws NullPointerException if values has no "3" entry.
            activity.askStateForReport(ImmutableMap.of("1", DateFormatter.alongYear(selectedValue), "2", values.get("3")));
        }else {
            activity.askStateForReport(ImmutableMap.of("1", DateFormatter.alongYear(selectedValue)));
        }
    }
}
