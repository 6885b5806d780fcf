/*
 * Fills MenuActivity's injected SharedPreferences field. injectMembers asks the provider for a
 * value on each call and passes it to the static setter, which writes the package-visible field
 * directly.
 */
package pl.zennero.lookover.screens.menu;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuActivity_MembersInjector implements MembersInjector<MenuActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public MenuActivity_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<MenuActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new MenuActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(MenuActivity instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Static, so a caller that already holds a SharedPreferences instance can set the field without
   * going through a provider.
   */
  public static void injectSharedPreferences(
      MenuActivity instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
