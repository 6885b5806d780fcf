/*
 * AppModule_ProvideRetrofitFactory builds a Retrofit on every get() by handing SharedPreferences
 * from its provider to AppModule.provideRetrofit, and keeps nothing between calls. The preferences
 * object is fetched again on each call. A null result throws NullPointerException, and create only
 * wraps the constructor.
 */
package pl.zennero.lookover.dependencyInjection;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final AppModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppModule_ProvideRetrofitFactory(AppModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Retrofit get() {
    return Preconditions.checkNotNull(
        module.provideRetrofit(sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(AppModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppModule_ProvideRetrofitFactory(module, sharedPreferencesProvider);
  }
}
