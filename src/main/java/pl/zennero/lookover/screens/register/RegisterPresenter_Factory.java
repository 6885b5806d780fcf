/*
 * Builds RegisterPresenter instances for the dependency graph. Each get call takes a
 * SharedPreferences and an ApiConnector from their providers and passes them to the @Inject
 * constructor, so every call returns a new presenter. create is a static shorthand for the
 * constructor.
 */
package pl.zennero.lookover.screens.register;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.zennero.dataControl.ApiConnector;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ApiConnector> apiConnectorProvider;

  public RegisterPresenter_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ApiConnector> apiConnectorProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.apiConnectorProvider = apiConnectorProvider;
  }

  @Override
  public RegisterPresenter get() {
    return new RegisterPresenter(sharedPreferencesProvider.get(), apiConnectorProvider.get());
  }

  public static Factory<RegisterPresenter> create(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ApiConnector> apiConnectorProvider) {
    return new RegisterPresenter_Factory(sharedPreferencesProvider, apiConnectorProvider);
  }
}
