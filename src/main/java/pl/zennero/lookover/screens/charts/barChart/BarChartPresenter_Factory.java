/*
 * Dagger factory for BarChartPresenter: a single stateless factory instance is shared, and each
 * get() builds a new presenter.
 */
package pl.zennero.lookover.screens.charts.barChart;

import dagger.internal.Factory;

public final class BarChartPresenter_Factory implements Factory<BarChartPresenter> {
  private static final BarChartPresenter_Factory INSTANCE = new BarChartPresenter_Factory();

  @Override
  public BarChartPresenter get() {
    return new BarChartPresenter();
  }

  public static Factory<BarChartPresenter> create() {
    return INSTANCE;
  }
}
