/*
 * Hosts the settings screen. onCreate injects the bus, builds the layout and places a
 * GeneralOptionFragment in the settings container. The overrides give the base class the bus it
 * listens on, the snackbar colour and the container snackbars appear in.
 */
package pl.zennero.lookover.screens.settings;

import android.os.Bundle;

import com.squareup.otto.Bus;

import javax.inject.Inject;

import pl.zennero.lookover.App;
import pl.zennero.lookover.R;
import pl.zennero.messenger.baseActivities.MessengerFragmentActivity;

/**
 * Holds GeneralOptionFragment and shows the messages its Messenger posts.
 */
public class SettingsActivity extends MessengerFragmentActivity {
    @Inject
    Bus bus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before anything else, so bus is set before any later lifecycle step reads
        // it through getBus.
        App.component.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // This runs only on a fresh start. After recreation the fragment manager restores the
        // existing fragment, and a second replace would discard it and its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(getContainerId(), new GeneralOptionFragment()).commit();
        }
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
        return R.id.settings_container;
    }
}
