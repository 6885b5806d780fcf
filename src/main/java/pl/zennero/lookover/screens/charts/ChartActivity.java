/*
 * Shows a bar chart for one report and lets the user switch between a daily and an hourly view.
 * onCreate reads the report from the intent and builds two chart states that share one
 * BarChartFragment and this activity; the current state, daily at first, fetches data when asked.
 * A blurred slide-up panel holds the variable options, the Generate button and the daily/hourly
 * switch. The "hourly" details button is enabled only while a bar is picked in the daily view.
 * ChartPresenter is attached in onStart and detached in onStop, and it relays bus events that
 * switch the state.
 */
package pl.zennero.lookover.screens.charts;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.mancj.slideup.SlideUp;
import com.mancj.slideup.SlideUpBuilder;
import com.squareup.otto.Bus;

import eightbitlab.com.blurview.RenderScriptBlur;

import java.util.Map;

import javax.inject.Inject;

import pl.zennero.androidwidgets.BlurView.BlurView;
import pl.zennero.androidwidgets.SlideUp.SlideUpController;
import pl.zennero.animator.AlphaAnimations;
import pl.zennero.animator.ScaleAnimations;
import pl.zennero.lookover.App;
import pl.zennero.lookover.R;
import pl.zennero.lookover.items.SimpleReport;
import pl.zennero.lookover.reportsViewConverters.VariableMapCreator;
import pl.zennero.lookover.reportsViewConverters.VariableOptionCreator;
import pl.zennero.lookover.screens.charts.barChart.BarChartFragment;
import pl.zennero.lookover.screens.charts.chartStates.ChartState;
import pl.zennero.lookover.screens.charts.chartStates.DailyChartState;
import pl.zennero.lookover.screens.charts.chartStates.HourChartState;
import pl.zennero.lookover.utils.Commands;
import pl.zennero.lookover.webService.ApiConnector;
import pl.zennero.messenger.baseActivities.MessengerFragmentActivity;
import pl.zennero.messenger.messages.Messenger;

public class ChartActivity extends MessengerFragmentActivity implements OnChartValuePickListener {

    @Inject
    ApiConnector apiConnector;
    @Inject
    Bus bus;

    @BindView(R.id.root_view)
    FrameLayout rootView;
    @BindView(R.id.blur_view)
    BlurView blurView;
    @BindView(R.id.menu_button)
    ImageButton menuButton;
    @BindView(R.id.hourly_button)
    ImageButton hourlyButton;

    /**
     * The single chart fragment that both states draw into.
     */
    private BarChartFragment fragment;
    /**
     * Becomes true once the chart fragment has been put into the container; until then the
     * slide-up callbacks leave the fragment alone.
     */
    private boolean isShowed;
    private SlideUpController slideUpController;
    /**
     * The current chart strategy, either dailyChartState or hourChartState; every report request
     * goes through it.
     */
    ChartState state;
    private DailyChartState dailyChartState;
    private HourChartState hourChartState;
    private VariableOptionCreator creator;

    SimpleReport report;
    @Inject
    ChartPresenter presenter;
    /**
     * Whether a bar is picked in the daily view; enableDetailsButton reads it.
     */
    private boolean valuePicked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so apiConnector, bus and presenter are already set
        // when the base activity and the states below use them.
        App.component.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart);
        ButterKnife.bind(this);
        final Intent intent = getIntent();
        final Bundle bundle = intent.getExtras();
        // The launching intent must carry a SimpleReport under Commands.SIMPLE_REPORT, because
        // every later step reads this report.
        report = (SimpleReport) bundle.getSerializable(Commands.SIMPLE_REPORT);
        fragment = new BarChartFragment();
        dailyChartState = new DailyChartState(report, apiConnector, fragment, this);
        hourChartState = new HourChartState(report, apiConnector, fragment, this);
        // Only the daily state gets a window: the last 7 days.
        dailyChartState.setPastDays(7);
        state = dailyChartState;
        setUpBlurr();
        // Builds the variable option creator as well, so setDailyState and setHourState can run
        // only after this.
        createSlideUp();
    }

    private void setUpBlurr() {
        final View decorView = getWindow().getDecorView();
        final ViewGroup rootView = (ViewGroup) decorView.findViewById(R.id.root_view);
        final Drawable windowBackground = decorView.getBackground();
        blurView.setupWith(rootView)
                .windowBackground(windowBackground)
                .blurAlgorithm(new RenderScriptBlur(this))
                .blurRadius(0.2f);
        // The blur stays off here; the slide-up controller, which gets this view, handles it when
        // the panel opens.
        blurView.setBlurEnabled(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onAttach(this);
        // A fresh report is requested on every start, including a return to this screen, using the
        // current state's request without typed variables.
        state.getReport();
        // With no hourly report path there is nothing to drill into, so the details button is
        // disabled at once.
        if (report.getHourReportPath().isEmpty()) {
            disableDetailsButton();
        } else {
            Messenger.print(report.getHourReportPath());
        }
        // The 1 ms fade dims the details button to alpha 0.3 on every start, so it looks inactive
        // until enableDetailsButton fades it back to 1.0.
        AlphaAnimations.fade(hourlyButton, 1L, 1.0f, 0.3f, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The presenter unregisters from the bus and drops this activity, so state-change events
        // stop reaching it while it is stopped.
        presenter.onStop();
    }

    /**
     * Switches only the strategy and rebuilds the panel's variable options for daily input; no
     * data is fetched until a report is requested.
     */
    public void setDailyState() {
        state = dailyChartState;
        creator.createDailyByVariables(report);
    }

    public void setHourState() {
        state = hourChartState;
        creator.createHourlyByVariables(report);
    }

    @Override
    public int getSnackbarcolor() {
        return R.color.snackbarColor;
    }

    @Override
    public Bus getBus() {
        return bus;
    }

    @Override
    public int getContainerId() {
        return R.id.chart_fragment_container;
    }


    /**
     * Adds the fragment only once; commitNow attaches it at once, so isShowed matches what is
     * really on screen.
     */
    public void showChart(BarChartFragment fragment) {
        if (!isShowed) {
            getSupportFragmentManager().beginTransaction().replace(R.id.chart_fragment_container, fragment).commitNow();
            isShowed = true;
        }
    }

    private void createSlideUp() {
        FrameLayout slideView = (FrameLayout) findViewById(R.id.slide_view);
        LinearLayout slideScrollViewContent = (LinearLayout) findViewById(R.id.slide_scroll_view_content);
        setUpSlideUpViews(slideView, slideScrollViewContent);
        // The panel starts hidden at the bottom, follows swipe gestures, slides in 300 ms and
        // opens from menuButton, with blurView behind it.
        slideUpController = new SlideUpController.Builder(
                new SlideUpBuilder(slideView)
                        .withStartState(SlideUp.State.HIDDEN)
                        .withStartGravity(Gravity.BOTTOM)
                        .withGesturesEnabled(true)
                        .withLoggingEnabled(true)
                        .withHideSoftInputWhenDisplayed(true)
                        .withAutoSlideDuration(300)
                        .withLoggingEnabled(false)
                        .build())
                .activationButton(menuButton)
                .blurView(blurView)
                .onHide(new Runnable() {
                    @Override
                    public void run() {
                        if (isShowed) {
                            // Once the panel closes, the chart takes touches again; this runs only
                            // if the fragment has been shown.
                            fragment.setChartClicable(true);
                        }
                    }
                })
                .onShow(new Runnable() {
                    @Override
                    public void run() {
                        if (isShowed) {
                            // While the panel is open, the chart underneath ignores touches.
                            fragment.setChartClicable(false);
                        }
                    }
                })
                .build();
        slideUpController.setBlurBackgroundView(true);
    }

    private void setUpSlideUpViews(ViewGroup slideView, LinearLayout slideContentView) {
        // The creator fills the scroll content with input views for the report's variables, in
        // daily form first.
        creator = new VariableOptionCreator(slideContentView, getLayoutInflater(), this);
        creator.createDailyByVariables(report);
        final Button button = (Button) slideView.findViewById(R.id.generate_report_button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Turns the options the user typed into a name-to-value map and sends it to the
                // current state, then disables the details button whatever valuePicked holds.
                final Map<String, String> typedVariables = VariableMapCreator.createMapForReport(creator.getConnections());
                askStateForReport(typedVariables);
                disableDetailsButton();
            }
        });
        final FloatingActionButton dailyButton = (FloatingActionButton) slideView.findViewById(R.id.menu_daily_button);
        final FloatingActionButton menuHourlyButton = (FloatingActionButton) slideView.findViewById(R.id.menu_hourly_button);
        final FloatingActionsMenu menu = (FloatingActionsMenu) slideView.findViewById(R.id.menu_floating);
        dailyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The FAB switch only changes the mode and the option form; the chart updates when
                // Generate is pressed.
                setDailyState();
                menu.collapse();
            }
        });
        menuHourlyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setHourState();
                menu.collapse();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open slide-up panel; only a second press, or a press with no
        // controller, leaves the screen.
        if (slideUpController != null) {
            if (slideUpController.isVisible()) {
                slideUpController.hide();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Both overloads go to whichever state is current, so the same call fetches daily or hourly
     * data depending on the last switch.
     */
    public void askStateForReport(Map<String, String> typedVariables) {
        state.getReport(typedVariables);
    }

    public void askStateForReport() {
        state.getReport();
    }

    @OnClick({R.id.hourly_button, R.id.menu_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hourly_button:
                // After the 300 ms click animation, the fragment's picked value is read; null or
                // empty means nothing is picked, and the state is not told.
                ScaleAnimations.click(hourlyButton, 300L, 20.0f, new Runnable() {
                    @Override
                    public void run() {
                        final String selectedValue = fragment.getValue();
                        if (selectedValue != null && !selectedValue.isEmpty()) {
                            state.valueSelected(selectedValue);
                        }
                    }
                });
                break;
            case R.id.menu_button:
                // The panel opens only after the click animation on the menu button finishes.
                ScaleAnimations.click(menuButton, 300L, 20.0f, new Runnable() {
                    @Override
                    public void run() {
                        slideUpController.show();
                    }
                });
                break;
        }
    }


    @Override
    public void valuePicked() {
        // Picks made in the hourly view are ignored, so the details button only follows daily
        // selections.
        if (!(state instanceof HourChartState)) {
            valuePicked = true;
            enableDetailsButton();
        }
    }

    @Override
    public void valueUnChecked() {
        if (!(state instanceof HourChartState)) {
            valuePicked = false;
            disableDetailsButton();
        }
    }

    /**
     * Does nothing unless a daily value is picked; when one is, it enables the button and fades it
     * from 0.3 to full alpha over 300 ms.
     */
    public void enableDetailsButton() {
        if (valuePicked) {
            hourlyButton.setEnabled(true);
            AlphaAnimations.fade(hourlyButton, 300L, 0.3f, 1.0f, null);
        }
    }

    /**
     * Always disables and dims the button, but valuePicked stays as it is.
     */
    public void disableDetailsButton() {
        hourlyButton.setEnabled(false);
        AlphaAnimations.fade(hourlyButton, 300L, 1.0f, 0.3f, null);
    }
}
