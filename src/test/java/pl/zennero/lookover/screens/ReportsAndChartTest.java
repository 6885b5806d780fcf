/*
 * Drives the main report screen and the chart screen against the running server. setUp sets the
 * server address and path in the preferences and clears App.pickedDate, so MainActivity starts on
 * today. The helpers find report cards by title, format dates as the date button shows them, wait
 * until all four cards are laid out, and tap chart bars by position. The tests cover paging
 * through days, recovering from a server error, and moving from a card to the weekly chart, then
 * the hourly chart, then a one-day report. Both tests restart the server in @After because they
 * stop it.
 */
package pl.zennero.lookover.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.zennero.TestSupport.waitFor;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.uniquestudio.library.CircleCheckBox;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import pl.zennero.TestSupport;
import pl.zennero.lookover.App;
import pl.zennero.lookover.R;
import pl.zennero.lookover.screens.charts.ChartActivity;
import pl.zennero.lookover.screens.charts.barChart.BarChartFragment;
import pl.zennero.lookover.screens.main.MainActivity;
import pl.zennero.lookover.utils.ReportConverter;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ReportsAndChartTest {
    private static final String NETTO = "Wartość netto sprzedaży";

    @Before
    public void setUp() {
        TestSupport.startServer();
        App.pickedDate = null;
        android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("ip", "127.0.0.1:" + TestSupport.PORT).putString("path", "/FReportsWS/rest/").apply();
    }

    @After
    public void restartServer() {
        TestSupport.startServer();
    }

    /**
     * Searches only the child views the list has laid out, and returns null when no card has that
     * title.
     */
    private static View card(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            if (name.equals(((TextView) card.findViewById(R.id.title_text_view)).getText().toString())) {
                return card;
            }
        }
        return null;
    }

    private static String value(RecyclerView list, String name) {
        return ((TextView) card(list, name).findViewById(R.id.value_text_view)).getText().toString();
    }

    /**
     * Returns today moved by offset days, in the dd.MM.yyyy pattern that the date button uses.
     */
    private static String day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, offset);
        return new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(calendar.getTime());
    }

    /**
     * The cards count as ready only when the button shows the expected date, is enabled again, and
     * the adapter holds four items that are all laid out.
     */
    private static void waitForCards(RecyclerView list, TextView dateButton, String date) {
        waitFor("the cards of " + date, () -> date.equals(dateButton.getText().toString()) && dateButton.isEnabled()
                && list.getAdapter().getItemCount() == 4 && list.getChildCount() == 4);
    }

    private ActivityController<MainActivity> startMain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        waitForCards(main.findViewById(R.id.main_items_list), main.findViewById(R.id.date_pick_button), day(0));
        return controller;
    }

    @Test
    public void daysFiguresFollowThePickedDayAndComeBackAfterAnError() {
        MainActivity main = startMain().get();
        RecyclerView list = main.findViewById(R.id.main_items_list);
        TextView dateButton = main.findViewById(R.id.date_pick_button);
        ImageView logo = main.findViewById(R.id.toolbar_image);
        // The wait ends once the toolbar logo is no longer the default drawable, meaning the
        // server's logo has loaded.
        waitFor("the server's logo", () -> shadowOf(logo.getDrawable()).getCreatedFromResId() != R.drawable.reports_background);
        ImageView icon = card(list, NETTO).findViewById(R.id.main_card_image_view);
        assertEquals(R.drawable.ic_netto_value, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertNotNull(card(list, "Ilość koszyków"));
        // Today's net value is kept so the day-paging steps below can compare against it.
        String today = value(list, NETTO);

        // One day back gives a different value, and one day forward restores today's value.
        main.findViewById(R.id.left_date_button).performClick();
        waitForCards(list, dateButton, day(-1));
        assertNotEquals(today, value(list, NETTO));
        main.findViewById(R.id.right_date_button).performClick();
        waitForCards(list, dateButton, day(0));
        assertEquals(today, value(list, NETTO));

        // With the server stopped, paging a day back hides the list and shows the error view.
        StandInServer.stop();
        main.findViewById(R.id.left_date_button).performClick();
        View error = main.findViewById(R.id.error_view);
        waitFor("the error view", () -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());

        TestSupport.startServer();
        // After the server restarts, clicking the error view loads the cards again and hides the
        // error view.
        error.performClick();
        waitFor("the cards again", () -> list.getVisibility() == View.VISIBLE && list.getChildCount() == 4);
        assertEquals(View.GONE, error.getVisibility());
    }

    /** Taps the bar at index i of n bars from x = 0 (bar width 0.9, axis up to n), near its foot above the 17 dp of labels. */
    private static void tapBar(View chart, int i, int n) {
        // The centre of bar i sits at i + 0.45 on an axis that spans n + 0.45. For example, i = 6
        // and n = 8 gives 6.45 / 8.45, about 0.763 of the chart's width.
        float x = (i + 0.45f) / (n + 0.45f) * chart.getWidth();
        // This is 18 dp above the bottom edge, which is 1 dp above the 17 dp of labels.
        float y = chart.getHeight() - 18 * chart.getResources().getDisplayMetrics().density;
        long now = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void cardOpensTheWeekChartWhoseBarOpensThatDayByHour() {
        MainActivity main = startMain().get();
        RecyclerView list = main.findViewById(R.id.main_items_list);
        card(list, NETTO).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ChartActivity.class.getName(), intent.getComponent().getClassName());

        ChartActivity chart = Robolectric.buildActivity(ChartActivity.class, intent).setup().get();
        waitFor("the daily chart", () -> chart.findViewById(R.id.chart) != null && chart.findViewById(R.id.chart).getWidth() > 0);
        View hourly = chart.findViewById(R.id.hourly_button);
        // The hourly button stays dimmed at an alpha of 0.3 until a bar is picked.
        assertEquals(0.3f, hourly.getAlpha(), 0.01f);
        BarChartFragment fragment = (BarChartFragment) chart.getSupportFragmentManager().findFragmentById(R.id.chart_fragment_container);
        String yesterday = day(-1);
        // This turns the dd.MM.yyyy date into the chart's yy.MM.dd label: substring(8) takes the
        // year's last two digits, then the month, then the day.
        String label = yesterday.substring(8) + "." + yesterday.substring(3, 5) + "." + yesterday.substring(0, 2);
        // Bar 6 of the 8 in the week chart is yesterday.
        tapBar(chart.findViewById(R.id.chart), 6, 8);
        assertEquals(label, fragment.getValue());
        waitFor("the hourly button to light up", () -> hourly.isEnabled() && hourly.getAlpha() == 1f);

        hourly.performClick();
        // The tap is repeated inside the wait because the hourly chart may not be drawn yet. The
        // wait also ends if the button becomes disabled, and the assertion after it decides the
        // outcome.
        waitFor("the hourly chart", () -> {
            tapBar(chart.findViewById(R.id.chart), 1, 14);
            return !hourly.isEnabled() || "09".equals(fragment.getValue());
        });
        assertEquals("09", fragment.getValue());

        LinearLayout rows = chart.findViewById(R.id.slide_scroll_view_content);
        View panel = chart.findViewById(R.id.slide_view);
        chart.findViewById(R.id.menu_button).performClick();
        waitFor("the panel", () -> panel.getVisibility() == View.VISIBLE);
        // The panel starts with two rows. Choosing the daily menu adds two more.
        assertEquals(2, rows.getChildCount());
        chart.findViewById(R.id.menu_daily_button).performClick();
        assertEquals(4, rows.getChildCount());
        ((Spinner) rows.getChildAt(2).findViewById(R.id.variable_component_value_spinner)).setSelection(1);
        ((CircleCheckBox) rows.getChildAt(3).findViewById(R.id.variable_component_name_check_box)).setChecked(true);
        chart.findViewById(R.id.generate_report_button).performClick();
        String picked = ((TextView) rows.getChildAt(0).findViewById(R.id.variable_component_value_text_view)).getText().toString();
        // The expected bar value is the picked date text without its first two characters.
        String oneDay = picked.substring(2);
        // The first back press closes only the panel and leaves the activity open.
        chart.onBackPressed();
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(chart.isFinishing());
        waitFor("the one-day chart", () -> {
            tapBar(chart.findViewById(R.id.chart), 0, 1);
            return oneDay.equals(fragment.getValue());
        });
        // This builds a report with eight rows, one for each day from the 10th to the 17th, each
        // holding 1, 2 and 3 under the columns 5, 8 and 23.
        StringBuilder byVat = new StringBuilder("2026.12.10 - 2026.12.17\nSprzedaż wg stawek VAT\nData;5;8;23\n");
        for (int day = 10; day <= 17; day++) {
            byVat.append("2026-12-").append(day).append(";1;2;3\n");
        }
        fragment.showChart(ReportConverter.convertDailyReport(byVat.toString()));
        tapBar(chart.findViewById(R.id.chart), 4, 8);
        // Bar 4 of 8 must show the date of the row for the 14th.
        assertEquals("series 5 takes no date of row 5", "26.12.14", fragment.getValue());
        // With the panel already closed, the second back press finishes the activity.
        chart.onBackPressed();
        assertTrue(chart.isFinishing());
    }
}
