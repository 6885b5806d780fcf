/*
 * Presenter for the bar chart screen; its @Inject no-argument constructor lets Dagger build it,
 * and both lifecycle callbacks do nothing.
 */
package pl.zennero.lookover.screens.charts.barChart;

import android.support.v4.app.Fragment;

import javax.inject.Inject;

import pl.zennero.androidwidgets.BaseInterfaces.FragmentPresenter;

public class BarChartPresenter implements FragmentPresenter {

    BarChartFragment fragment;

    @Inject
    public BarChartPresenter() {
    }

    @Override
    public void onAttach(Fragment fragment) {
    }

    @Override
    public void onStop() {

    }
}
