package pl.zennero.androidwidgets.BaseInterfaces;

import android.support.v7.app.AppCompatActivity;

/**
 * Presenter of an activity: attached in the activity's onStart, detached in its onStop.
 */
public interface Presenter {

    void onAttach(AppCompatActivity activity);

    void onStop();
}
