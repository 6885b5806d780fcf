/*
 * Loads the day's simple reports for MainFragment and turns each server response into a
 * SimpleReport card. getReports formats the event date and calls ApiConnector, passing callbacks
 * that reach parseOneResponse once per report, or failure on error. The fragment and the bus
 * registration are held only between onAttach and onStop. The callbacks check for a null fragment,
 * while getReports, getContext and clickOn expect one attached. The first response clears the old
 * list, and the last posts SimpleReportFinishedEvent.
 */
package pl.zennero.lookover.screens.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

import javax.inject.Inject;

import pl.zennero.androidwidgets.BaseInterfaces.FragmentPresenter;
import pl.zennero.coneydatabase.databaseHelper.callback.CCallback;
import pl.zennero.lookover.R;
import pl.zennero.lookover.events.GetSimpleReportsEvent;
import pl.zennero.lookover.events.SimpleReportFinishedEvent;
import pl.zennero.lookover.items.ReportInfoItem;
import pl.zennero.lookover.items.SimpleReport;
import pl.zennero.lookover.screens.charts.ChartActivity;
import pl.zennero.lookover.utils.Commands;
import pl.zennero.lookover.webService.ApiConnector;

public class MainPresenter implements FragmentPresenter {


    /**
     * Gives a four-digit year, month and day joined by dashes, the form sent to the API.
     */
    private SimpleDateFormat reportFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private MainFragment fragment;
    private ApiConnector apiConnector;
    private Bus bus;


    @Inject
    public MainPresenter(ApiConnector apiConnector, Bus bus) {

        this.apiConnector = apiConnector;
        this.bus = bus;
    }


    /**
     * Also subscribed on the bus, so a GetSimpleReportsEvent posted while registered starts a load
     * too, as does a direct call from MainFragment.
     */
    @Subscribe
    public void getReports(GetSimpleReportsEvent event) {
        // The strings equal the names of parseOneResponse and failure below, and the class list
        // matches parseOneResponse's parameter types, so changing either method needs these kept
        // in step.
        CCallback<MainPresenter> datasResponse = new CCallback<>("parseOneResponse", this, String.class, ReportInfoItem.class, Integer.class, Integer.class);
        CCallback<MainPresenter> datasFailure = new CCallback<>("failure", this);
        fragment.disableViews();
        apiConnector.getRaports(reportFormat.format(event.getCurrentDate()), datasResponse, datasFailure);
    }

    public void failure() {

        if (fragment != null) fragment.connectionFailure();
    }


    public void parseOneResponse(String response, ReportInfoItem raport, Integer position, Integer size) {
        // With size 3, calls come with positions 0, 1 and 2: position 0 clears the old cards and
        // ends the loading state, every call adds one card, and position 2 posts the finished
        // event.
        if (position == 0 && fragment != null) {
            fragment.clearAdapter();
            fragment.enableViews();
        }
        // equals compares the boxed position with size - 1 boxed to Integer, so for size 3 it
        // matches only at position 2.
        if (position.equals(size - 1)) {

            bus.post(new SimpleReportFinishedEvent());
        }
        // Splits on runs of line breaks, so blank lines are dropped; the response must yield at
        // least four parts, and index 1 is also the key for the icon and background.
        String[] s = response.split("[\\r\\n]+");
        SimpleReport simpleReport = new SimpleReport(s[1], s[3], raport.sciezkaRaportuDziennego, raport.sciezkaRaportuGodzinnego, getDrawable(s[1]), getColor(s[1]), raport.zmienne, raport.zmienne_d, raport.zmienne_h);
        if (fragment != null) fragment.addItem(simpleReport);


    }

    @Override
    public void onAttach(Fragment fragment) {
        // The cast requires the attached fragment to be a MainFragment.
        this.fragment = (MainFragment) fragment;
        // Registering with the bus lets it deliver GetSimpleReportsEvent posts to getReports.
        bus.register(this);

    }

    public
    @Override
    void onStop() {
        fragment = null;
        bus.unregister(this);

    }

    public Context getContext() {
        // Valid only while attached, since onStop sets fragment to null; the adapter calls this
        // while binding.
        return fragment.getContext();
    }


    /**
     * Picks a card background for the report name; unknown names get a random one.
     */
    public int getColor(String name) {
        // Each known report name maps to a fixed shape by its index in this list, so the second
        // name gets index 1, the red shape; any other name gets a random one of the five, which
        // can change between loads.
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(R.drawable.overlap_card_shape_orange);
        colors.add(R.drawable.overlap_card_shape_red);
        colors.add(R.drawable.overlap_card_shape_blue);
        colors.add(R.drawable.overlap_card_shape_green);
        colors.add(R.drawable.overlap_card_shape_purple);
        int i;
        if (name.equals("Wartość netto sprzedaży"))
            i = colors.get(0);
        else if (name.equals("Koszt"))
            i = colors.get(1);
        else if (name.equals("Marża %"))
            i = colors.get(2);
        else if (name.equals("Ilość koszyków"))
            i = colors.get(3);
        else if (name.equals("Wartość magazynu netto"))
            i = colors.get(4);
        else {
            Random r = new Random();
            // nextInt(5) returns 0 to 4, matching the five entries; adding a shape needs this
            // bound raised too.
            int which = r.nextInt(5);
            i = colors.get(which);
        }
        return i;

    }

    /**
     * Picks an icon for the report name; unknown names get a random one.
     */
    public int getDrawable(String name) {
        // Uses the same name-to-index order as getColor, so a known name gets icon and shape at
        // the same index; an unknown name draws its own random index, so its icon and shape need
        // not match.
        ArrayList<Integer> drawables = new ArrayList<>();
        drawables.add(R.drawable.ic_netto_value);
        drawables.add(R.drawable.ic_price);
        drawables.add(R.drawable.ic_info);
        drawables.add(R.drawable.ic_cart);
        drawables.add(R.drawable.ic_trend_up);
        int i;
        if (name.equals("Wartość netto sprzedaży"))
            i = drawables.get(0);
        else if (name.equals("Koszt"))
            i = drawables.get(1);
        else if (name.equals("Marża %"))
            i = drawables.get(2);
        else if (name.equals("Ilość koszyków"))
            i = drawables.get(3);
        else if (name.equals("Wartość magazynu netto"))
            i = drawables.get(4);
        else {
            Random r = new Random();
            int which = r.nextInt(5);
            i = drawables.get(which);
        }
        return i;
    }


    public void clickOn(SimpleReport simpleReport) {
        // Sends the tapped report to ChartActivity as a Serializable extra under
        // Commands.SIMPLE_REPORT; the start goes through the fragment, so one must be attached.
        Intent intent = new Intent(fragment.getContext(), ChartActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(Commands.SIMPLE_REPORT, simpleReport);
        intent.putExtras(bundle);

        fragment.startActivity(intent);

    }

}
