/*
 * Dagger factory for MainPresenter: each get call takes an ApiConnector and a Bus from their
 * providers and builds a new presenter, so reuse of one presenter instance has to come from
 * outside this class.
 */
package pl.zennero.lookover.screens.main;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.zennero.lookover.webService.ApiConnector;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<ApiConnector> apiConnectorProvider;

  private final Provider<Bus> busProvider;

  public MainPresenter_Factory(Provider<ApiConnector> apiConnectorProvider, Provider<Bus> busProvider) {
    this.apiConnectorProvider = apiConnectorProvider;
    this.busProvider = busProvider;
  }

  @Override
  public MainPresenter get() {
    return new MainPresenter(apiConnectorProvider.get(), busProvider.get());
  }

  public static Factory<MainPresenter> create(Provider<ApiConnector> apiConnectorProvider, Provider<Bus> busProvider) {
    return new MainPresenter_Factory(apiConnectorProvider, busProvider);
  }
}
