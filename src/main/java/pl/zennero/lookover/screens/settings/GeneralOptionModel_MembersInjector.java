/*
 * Assigns GeneralOptionModel's SharedPreferences field. injectMembers takes a value from the
 * provider each time it is called and hands it to the static injectSharedPreferences, which writes
 * the package-visible field directly. create is a static shorthand for the constructor.
 */
package pl.zennero.lookover.screens.settings;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeneralOptionModel_MembersInjector
    implements MembersInjector<GeneralOptionModel> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public GeneralOptionModel_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<GeneralOptionModel> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new GeneralOptionModel_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(GeneralOptionModel instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(
      GeneralOptionModel instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
