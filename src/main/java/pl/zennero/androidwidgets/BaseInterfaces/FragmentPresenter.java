package pl.zennero.androidwidgets.BaseInterfaces;

import android.support.v4.app.Fragment;

/**
 * Presenter of a fragment: attached in the fragment's onStart, detached in its onStop.
 */
public interface FragmentPresenter {

    void onAttach(Fragment fragment);

    void onStop();
}
