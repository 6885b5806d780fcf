/*
 * Implements Dagger's Factory for ConnectionChecker: it holds one provider for each constructor
 * argument, and each get() builds a new checker from fresh provider values.
 */
package pl.zennero.webService;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.zennero.messenger.messages.Messenger;

import retrofit2.Retrofit;

public final class ConnectionChecker_Factory implements Factory<ConnectionChecker> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Messenger> messengerProvider;

  private final Provider<Context> contextProvider;

  public ConnectionChecker_Factory(
      Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Messenger> messengerProvider,
      Provider<Context> contextProvider) {
    this.retrofitProvider = retrofitProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.messengerProvider = messengerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectionChecker get() {
    // Providers are asked in constructor order: Retrofit, SharedPreferences, Messenger, Context.
    // Whether these are shared instances depends on the providers themselves.
    return new ConnectionChecker(retrofitProvider.get(), sharedPreferencesProvider.get(), messengerProvider.get(), contextProvider.get());
  }

  /**
   * Static equivalent of the constructor that returns the instance typed as Factory.
   */
  public static Factory<ConnectionChecker> create(
      Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Messenger> messengerProvider,
      Provider<Context> contextProvider) {
    return new ConnectionChecker_Factory(retrofitProvider, sharedPreferencesProvider, messengerProvider, contextProvider);
  }
}
