/*
 * Supplies LocalDataConnector instances for dependency injection. It keeps one Provider per
 * constructor argument, and each get call pulls a value from every provider and passes them to the
 * constructor in its parameter order. It holds no LocalDataConnector of its own, so whether
 * instances are reused depends on whatever wraps this factory.
 */
package pl.zennero.dataControl;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.zennero.dao.OrderDao;
import pl.zennero.dao.ProductDao;
import pl.zennero.dao.ProductForOrderAddonsDao;
import pl.zennero.dao.ProductForOrderDao;
import pl.zennero.dao.ProductGroupDao;
import pl.zennero.dao.RoomDao;
import pl.zennero.dao.TableDao;
import pl.zennero.dao.TowDodDao;
import pl.zennero.dao.UserDao;
import pl.zennero.entityCreator.OrderCreator;
import pl.zennero.messenger.messages.Messenger;

public final class LocalDataConnector_Factory implements Factory<LocalDataConnector> {
  /**
   * Each field matches one LocalDataConnector constructor parameter; adding a parameter there
   * needs a matching field, constructor argument and get call here.
   */
  private final Provider<ProductDao> productDaoProvider;
  private final Provider<ProductGroupDao> productGroupDaoProvider;
  private final Provider<ProductForOrderDao> productForOrderDaoProvider;
  private final Provider<ProductForOrderAddonsDao> productForOrderAddonsDaoProvider;
  private final Provider<TowDodDao> towDodDaoProvider;
  private final Provider<TableDao> tableDaoProvider;
  private final Provider<RoomDao> roomDaoProvider;
  private final Provider<OrderDao> orderDaoProvider;
  private final Provider<UserDao> userDaoProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<Messenger> messengerProvider;
  private final Provider<OrderCreator> orderCreatorProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved before get.
   */
  public LocalDataConnector_Factory(
      Provider<ProductDao> productDaoProvider,
      Provider<ProductGroupDao> productGroupDaoProvider,
      Provider<ProductForOrderDao> productForOrderDaoProvider,
      Provider<ProductForOrderAddonsDao> productForOrderAddonsDaoProvider,
      Provider<TowDodDao> towDodDaoProvider,
      Provider<TableDao> tableDaoProvider,
      Provider<RoomDao> roomDaoProvider,
      Provider<OrderDao> orderDaoProvider,
      Provider<UserDao> userDaoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Messenger> messengerProvider,
      Provider<OrderCreator> orderCreatorProvider) {
    this.productDaoProvider = productDaoProvider;
    this.productGroupDaoProvider = productGroupDaoProvider;
    this.productForOrderDaoProvider = productForOrderDaoProvider;
    this.productForOrderAddonsDaoProvider = productForOrderAddonsDaoProvider;
    this.towDodDaoProvider = towDodDaoProvider;
    this.tableDaoProvider = tableDaoProvider;
    this.roomDaoProvider = roomDaoProvider;
    this.orderDaoProvider = orderDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.messengerProvider = messengerProvider;
    this.orderCreatorProvider = orderCreatorProvider;
  }

  /**
   * Builds a new LocalDataConnector on every call. Whether the DAOs, preferences, Messenger and
   * OrderCreator are shared objects depends on each provider's own binding.
   */
  @Override
  public LocalDataConnector get() {
    return new LocalDataConnector(
        productDaoProvider.get(),
        productGroupDaoProvider.get(),
        productForOrderDaoProvider.get(),
        productForOrderAddonsDaoProvider.get(),
        towDodDaoProvider.get(),
        tableDaoProvider.get(),
        roomDaoProvider.get(),
        orderDaoProvider.get(),
        userDaoProvider.get(),
        sharedPreferencesProvider.get(),
        messengerProvider.get(),
        orderCreatorProvider.get());
  }

  /**
   * Static entry point taking the same arguments in the same order as the constructor. It returns
   * the factory typed as Factory, and creating it builds no dependency.
   */
  public static Factory<LocalDataConnector> create(
      Provider<ProductDao> productDaoProvider,
      Provider<ProductGroupDao> productGroupDaoProvider,
      Provider<ProductForOrderDao> productForOrderDaoProvider,
      Provider<ProductForOrderAddonsDao> productForOrderAddonsDaoProvider,
      Provider<TowDodDao> towDodDaoProvider,
      Provider<TableDao> tableDaoProvider,
      Provider<RoomDao> roomDaoProvider,
      Provider<OrderDao> orderDaoProvider,
      Provider<UserDao> userDaoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Messenger> messengerProvider,
      Provider<OrderCreator> orderCreatorProvider) {
    return new LocalDataConnector_Factory(
        productDaoProvider,
        productGroupDaoProvider,
        productForOrderDaoProvider,
        productForOrderAddonsDaoProvider,
        towDodDaoProvider,
        tableDaoProvider,
        roomDaoProvider,
        orderDaoProvider,
        userDaoProvider,
        sharedPreferencesProvider,
        messengerProvider,
        orderCreatorProvider);
  }
}
