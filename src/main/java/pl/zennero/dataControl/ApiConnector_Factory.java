/*
 * Dagger factory that creates a new ApiConnector on each get, pulling a Retrofit and a
 * SharedPreferences from its providers at that moment rather than when the factory is constructed.
 */
package pl.zennero.dataControl;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiConnector_Factory implements Factory<ApiConnector> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ApiConnector_Factory(
      Provider<Retrofit> retrofitProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.retrofitProvider = retrofitProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ApiConnector get() {
    return new ApiConnector(retrofitProvider.get(), sharedPreferencesProvider.get());
  }

  /**
   * Static entry point that wraps the two providers exactly as the constructor does.
   */
  public static Factory<ApiConnector> create(
      Provider<Retrofit> retrofitProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ApiConnector_Factory(retrofitProvider, sharedPreferencesProvider);
  }
}
