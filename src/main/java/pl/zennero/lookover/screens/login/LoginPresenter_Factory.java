/*
 * Dagger factory for LoginPresenter. Each get call takes SharedPreferences from its provider and
 * builds a new presenter around it. The static create wraps a given provider in a new factory.
 */
package pl.zennero.lookover.screens.login;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public LoginPresenter_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public LoginPresenter get() {
    return new LoginPresenter(sharedPreferencesProvider.get());
  }

  public static Factory<LoginPresenter> create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new LoginPresenter_Factory(sharedPreferencesProvider);
  }
}
