/*
 * Dagger factory for RachunekCreator that holds one provider per constructor dependency. Each
 * get() asks both providers for an instance and builds a new RachunekCreator from them.
 */
package pl.zennero.entityCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.zennero.dao.ProductDao;
import pl.zennero.dao.ProductForOrderDao;

public final class RachunekCreator_Factory implements Factory<RachunekCreator> {
  private final Provider<ProductForOrderDao> productForOrderDaoProvider;
  private final Provider<ProductDao> productDaoProvider;

  public RachunekCreator_Factory(Provider<ProductForOrderDao> productForOrderDaoProvider,
      Provider<ProductDao> productDaoProvider) {  
    this.productForOrderDaoProvider = productForOrderDaoProvider;
    this.productDaoProvider = productDaoProvider;
  }

  /**
   * Calls both providers on every call, so a new creator is returned each time. Whether the DAOs
   * are shared depends on the providers.
   */
  @Override
  public RachunekCreator get() {    
    return new RachunekCreator(
        productForOrderDaoProvider.get(), productDaoProvider.get());  
  }

  /**
   * Static entry point that simply wraps the two providers in a new factory.
   */
  public static Factory<RachunekCreator> create(Provider<ProductForOrderDao> productForOrderDaoProvider,
      Provider<ProductDao> productDaoProvider) {  
    return new RachunekCreator_Factory(productForOrderDaoProvider, productDaoProvider);
  }
}
