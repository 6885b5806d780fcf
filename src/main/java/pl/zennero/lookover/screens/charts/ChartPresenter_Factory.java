/*
 * Builds a new ChartPresenter around the bus taken from the given provider on each get call.
 */
package pl.zennero.lookover.screens.charts;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChartPresenter_Factory implements Factory<ChartPresenter> {
  private final Provider<Bus> busProvider;

  public ChartPresenter_Factory(Provider<Bus> busProvider) {
    this.busProvider = busProvider;
  }

  @Override
  public ChartPresenter get() {
    return new ChartPresenter(busProvider.get());
  }

  public static Factory<ChartPresenter> create(Provider<Bus> busProvider) {
    return new ChartPresenter_Factory(busProvider);
  }
}
