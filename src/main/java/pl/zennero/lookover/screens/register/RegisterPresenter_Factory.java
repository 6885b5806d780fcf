package pl.zennero.lookover.screens.register;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public RegisterPresenter_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public RegisterPresenter get() {
    return new RegisterPresenter(sharedPreferencesProvider.get());
  }

  public static Factory<RegisterPresenter> create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new RegisterPresenter_Factory(sharedPreferencesProvider);
  }
}
