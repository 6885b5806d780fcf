/*
 * AppModule_ProvideFisPosApiFactory turns AppModule.provideFisPosApi into a Factory of RaportsApi.
 * Each get() first asks retrofitProvider for a Retrofit, then passes it to the module, so whether
 * a new Retrofit is built per call depends on that provider. A null result throws
 * NullPointerException.
 */
package pl.zennero.lookover.dependencyInjection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.zennero.lookover.webService.RaportsApi;

import retrofit2.Retrofit;

public final class AppModule_ProvideFisPosApiFactory implements Factory<RaportsApi> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideFisPosApiFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RaportsApi get() {
    return Preconditions.checkNotNull(
        module.provideFisPosApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RaportsApi> create(AppModule module, Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideFisPosApiFactory(module, retrofitProvider);
  }
}
