/*
 * AppModule_ProvideDataBaseHelperFactory adapts AppModule.provideDataBaseHelper to Dagger's
 * Factory interface. Each get() takes a Context from the provider and calls the module method
 * again, with no caching. A null result throws NullPointerException with the given message, and
 * create is a static shorthand for the constructor.
 */
package pl.zennero.lookover.dependencyInjection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.zennero.lookover.dataBase.DataBaseHelper;

public final class AppModule_ProvideDataBaseHelperFactory implements Factory<DataBaseHelper> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideDataBaseHelperFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataBaseHelper get() {
    return Preconditions.checkNotNull(
        module.provideDataBaseHelper(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataBaseHelper> create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideDataBaseHelperFactory(module, contextProvider);
  }
}
