/*
 * Holds the date shown by DatePickFragment and turns day changes into report requests on the Otto
 * bus. createDate sets the starting date from day, month and year, and changeDaysBy moves it and
 * pushes the new parts back into the fragment. Each result is also stored in App.pickedDate.
 * Between onAttach and onStop the presenter is registered on the bus, and a
 * SimpleReportFinishedEvent re-enables the fragment's buttons.
 */
package pl.zennero.lookover.screens.datePick;

import android.support.v4.app.Fragment;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import pl.zennero.androidwidgets.BaseInterfaces.FragmentPresenter;
import pl.zennero.lookover.App;
import pl.zennero.lookover.events.GetSimpleReportsEvent;
import pl.zennero.lookover.events.SimpleReportFinishedEvent;
import pl.zennero.utlis.textFormatters.DateFormatter;

public class DatePickPresenter implements FragmentPresenter {

    private Bus bus;
    private DatePickFragment fragment;
    private Calendar calendar = Calendar.getInstance();
    private Date currentDate;

    @Inject
    public DatePickPresenter(Bus bus) {
        this.bus = bus;
        // Each construction replaces the app-wide formats: yyyy-MM-dd for reports and dd.MM.yyyy
        // for display.
        App.reportDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        App.showingDateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
    }

    /**
     * The string from DateFormatter is parsed with the display format, so both must follow
     * dd.MM.yyyy. If parsing fails, currentDate and App.pickedDate keep their old values, but the
     * string is still returned.
     */
    public String createDate(int dayOfMonth, int monthOfYear, int year) {
        String date = DateFormatter.createDate(dayOfMonth, monthOfYear, year);
        try {
            currentDate = App.showingDateFormat.parse(date);
            App.pickedDate = currentDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Needs currentDate from an earlier createDate. For example, 28.02.2023 with +1 gives
     * 01.03.2023, which is formatted, parsed back so only the date remains, and sent to the
     * fragment as day 1, month 2 and year 2023.
     */
    public String changeDaysBy(int days) {
        calendar.setTime(currentDate);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        String newDate = App.showingDateFormat.format(calendar.getTime());
        try {
            currentDate = App.showingDateFormat.parse(newDate);
            App.pickedDate = currentDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        fragment.setIntForDates(calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR));
        return newDate;
    }

    @Override
    public void onAttach(Fragment fragment) {
        this.fragment = (DatePickFragment) fragment;
        bus.register(this);
    }

    @Override
    public void onStop() {
        // The fragment reference is dropped and the presenter leaves the bus, so no finished event
        // reaches it after this.
        fragment = null;
        bus.unregister(this);
    }

    public void getReports() {
        // The request carries currentDate, so createDate or changeDaysBy must already have run.
        bus.post(new GetSimpleReportsEvent(currentDate));
    }

    @Subscribe
    public void gettingReportsDone(SimpleReportFinishedEvent event) {
        fragment.enableButtons();
    }
}
