/*
 * Base for chart states, holding the date a report is built around: App.pickedDate when set at
 * construction, otherwise the current time, kept as a Date and as yyyy-MM-dd text in the default
 * locale. The date is read once per instance, so later changes to App.pickedDate do not reach an
 * existing state.
 */
package pl.zennero.lookover.screens.charts.chartStates;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import pl.zennero.lookover.App;

public class DefaultChartState {
    protected Calendar calendar;
    protected SimpleDateFormat reportFormat;
    protected Date pickedDate;
    protected String pickedDateAsString;

    public DefaultChartState() {
        calendar = Calendar.getInstance();
        reportFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        if(App.pickedDate != null) {
            pickedDate = App.pickedDate;
        } else  {
            pickedDate = new Date();
        }
        pickedDateAsString = reportFormat.format(pickedDate);
    }


    /**
     * Uses the shared calendar; a negative days value moves back, and Calendar.add rolls over
     * month and year boundaries.
     */
    public String changeDateByDays(Date date, int days) {
        calendar.setTime(date);
        calendar.add(Calendar.DATE, days);
        return reportFormat.format(calendar.getTime());
    }
}
