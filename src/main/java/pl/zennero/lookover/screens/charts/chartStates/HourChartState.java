/*
 * Requests an hourly report for one day, converts it with the hourly converter and shows it in the
 * same bar fragment that DailyChartState uses. The default request sends only key "1" with the
 * picked date. getReport(Map) forwards the caller's map unchanged and, unlike the daily state,
 * does not keep it. A tapped bar only prints its label through Messenger, so hour mode has no
 * further drill-down.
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
import pl.zennero.messenger.messages.Messenger;

public class HourChartState extends DefaultChartState implements ChartState{
    private SimpleReport report;
    private final ApiConnector apiConnector;
    private final BarChartFragment fragment;
    private ChartActivity activity;

    public HourChartState(SimpleReport report, ApiConnector apiConnector, BarChartFragment fragment, ChartActivity activity) {
        this.report = report;
        this.apiConnector = apiConnector;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void getReport() {
        CCallback<HourChartState> callback = new CCallback<>(
                "showChart", this, String.class);
        // The callback names showChart with a String argument, tying that method's name and
        // signature to this request.
        apiConnector.generateReport(report.getHourReportPath(), ImmutableMap.of("1",pickedDateAsString), callback);
    }

    @Override
    public void getReport(Map<String, String> values) {
        CCallback<HourChartState> callback = new CCallback<>(
                "showChart", this, String.class);
        // The map goes to the request as is, such as {"1": day} sent after a tap in
        // DailyChartState.
        apiConnector.generateReport(report.getHourReportPath(), values, callback);
    }

    @Override
    public void showChart(String report) {
        Map<String, String> convertedReport = ReportConverter.convertHourReport(report);
        activity.showChart(fragment);
        fragment.showChart(convertedReport);
    }

    @Override
    public void valueSelected(String selectedValue) {
        Messenger.print(selectedValue);
    }
}
