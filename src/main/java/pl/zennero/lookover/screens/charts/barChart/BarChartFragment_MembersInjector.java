/*
 * Dagger members injector for BarChartFragment: it takes a presenter from its provider and writes
 * it into the fragment's package-visible presenter field.
 */
package pl.zennero.lookover.screens.charts.barChart;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BarChartFragment_MembersInjector implements MembersInjector<BarChartFragment> {
  private final Provider<BarChartPresenter> presenterProvider;

  public BarChartFragment_MembersInjector(Provider<BarChartPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BarChartFragment> create(
      Provider<BarChartPresenter> presenterProvider) {
    return new BarChartFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BarChartFragment instance) {
    // Each call asks the provider again; with the factory shown here that is a new presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a component can inject a presenter it already holds without building an injector.
   */
  public static void injectPresenter(BarChartFragment instance, BarChartPresenter presenter) {
    instance.presenter = presenter;
  }
}
