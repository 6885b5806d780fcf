/*
 * Connects bus events to ChartActivity: while an activity is attached, a ChangeStateEvent switches
 * its chart state and fetches a new report. onAttach must come before any event and is paired with
 * onStop, which unregisters from the bus and drops the activity.
 */
package pl.zennero.lookover.screens.charts;

import android.support.v7.app.AppCompatActivity;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;
import javax.inject.Singleton;

import pl.zennero.androidwidgets.BaseInterfaces.Presenter;
import pl.zennero.messenger.messages.Messenger;

@Singleton
public class ChartPresenter implements Presenter {
    Bus bus;
    ChartActivity activity;

    @Inject
    public ChartPresenter(Bus bus) {
        this.bus = bus;
    }

    @Override
    public void onAttach(AppCompatActivity activity) {
        // The cast means only a ChartActivity may be attached.
        this.activity = (ChartActivity) activity;
        bus.register(this);
    }

    @Override
    public void onStop() {
        activity = null;
        bus.unregister(this);
    }

    @Subscribe
    public void changeState(ChangeStateEvent event) {
        Messenger.print("PRZYBYL EVENT");
        switch (event.getName()) {
            case DAILY:
                activity.setDailyState();
                activity.askStateForReport();
                break;
            case HOURLY:
                activity.setHourState();
                activity.askStateForReport();
                break;
        }
    }

    public static class ChangeStateEvent {
        Name name;

        public void setName(Name name) {
            this.name = name;
        }

        public ChangeStateEvent(Name name) {

            this.name = name;
        }

        public Name getName() {
            return name;
        }

        public enum Name {
            DAILY,
            HOURLY
        }
    }
}
