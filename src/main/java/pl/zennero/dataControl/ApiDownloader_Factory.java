/*
 * Dagger Factory for ApiDownloader: it keeps one Provider per constructor argument and, on each
 * get(), builds a new ApiDownloader from one value taken from each Provider.
 */
package pl.zennero.dataControl;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.zennero.messenger.messages.Messenger;

import retrofit2.Retrofit;

public final class ApiDownloader_Factory implements Factory<ApiDownloader> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<LocalDataSaver> localDataSaverProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Messenger> messengerProvider;

  public ApiDownloader_Factory(
      Provider<Retrofit> retrofitProvider,
      Provider<LocalDataSaver> localDataSaverProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Messenger> messengerProvider) {
    this.retrofitProvider = retrofitProvider;
    this.localDataSaverProvider = localDataSaverProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.messengerProvider = messengerProvider;
  }

  @Override
  public ApiDownloader get() {
    // The Provider values are taken in constructor order: Retrofit, LocalDataSaver,
    // SharedPreferences, Messenger.
    return new ApiDownloader(
        retrofitProvider.get(),
        localDataSaverProvider.get(),
        sharedPreferencesProvider.get(),
        messengerProvider.get());
  }

  /**
   * Static entry point that builds the same factory as the constructor; it stores the providers
   * without calling them, so no dependency is created until get() runs.
   */
  public static Factory<ApiDownloader> create(
      Provider<Retrofit> retrofitProvider,
      Provider<LocalDataSaver> localDataSaverProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Messenger> messengerProvider) {
    return new ApiDownloader_Factory(
        retrofitProvider, localDataSaverProvider, sharedPreferencesProvider, messengerProvider);
  }
}
