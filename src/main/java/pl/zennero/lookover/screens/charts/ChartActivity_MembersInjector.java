/*
 * Fills ChartActivity's injected fields from three providers: the event bus, the API connector and
 * the chart presenter.
 */
package pl.zennero.lookover.screens.charts;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.zennero.lookover.webService.ApiConnector;

public final class ChartActivity_MembersInjector implements MembersInjector<ChartActivity> {
  private final Provider<Bus> busProvider;

  private final Provider<ApiConnector> apiConnectorProvider;

  private final Provider<ChartPresenter> presenterProvider;

  public ChartActivity_MembersInjector(
      Provider<Bus> busProvider,
      Provider<ApiConnector> apiConnectorProvider,
      Provider<ChartPresenter> presenterProvider) {
    this.busProvider = busProvider;
    this.apiConnectorProvider = apiConnectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChartActivity> create(
      Provider<Bus> busProvider,
      Provider<ApiConnector> apiConnectorProvider,
      Provider<ChartPresenter> presenterProvider) {
    return new ChartActivity_MembersInjector(busProvider, apiConnectorProvider, presenterProvider);
  }

  /**
   * Each call takes one value from each provider, in the order bus, connector, presenter, and
   * writes it straight into the activity's package-private fields.
   */
  @Override
  public void injectMembers(ChartActivity instance) {
    injectBus(instance, busProvider.get());
    injectApiConnector(instance, apiConnectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The static setters let a single field be set without a whole provider set.
   */
  public static void injectBus(ChartActivity instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectApiConnector(ChartActivity instance, ApiConnector apiConnector) {
    instance.apiConnector = apiConnector;
  }

  public static void injectPresenter(ChartActivity instance, ChartPresenter presenter) {
    instance.presenter = presenter;
  }
}
