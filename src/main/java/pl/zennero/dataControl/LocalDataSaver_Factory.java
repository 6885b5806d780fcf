/*
 * Builds LocalDataSaver instances for the dependency-injection graph from ten providers, one per
 * constructor argument. The providers are stored at construction and asked for values only inside
 * get. Each get call therefore pulls its dependencies at that moment and returns a new
 * LocalDataSaver rather than a shared one. The static create method is another way to obtain the
 * same factory.
 */
package pl.zennero.dataControl;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.zennero.dao.GlassDao;
import pl.zennero.dao.OrderDao;
import pl.zennero.dao.ProductDao;
import pl.zennero.dao.ProductForOrderDao;
import pl.zennero.dao.ProductGroupDao;
import pl.zennero.dao.RoomDao;
import pl.zennero.dao.TableDao;
import pl.zennero.dao.TowDodDao;
import pl.zennero.dao.UserDao;
import pl.zennero.messenger.messages.Messenger;

public final class LocalDataSaver_Factory implements Factory<LocalDataSaver> {
    private final Provider<ProductDao> productDaoProvider;

    private final Provider<ProductGroupDao> productGroupDaoProvider;

    private final Provider<ProductForOrderDao> productForOrderDaoProvider;

    private final Provider<TowDodDao> towDodDaoProvider;

    private final Provider<TableDao> tableDaoProvider;

    private final Provider<RoomDao> roomDaoProvider;

    private final Provider<OrderDao> orderDaoProvider;

    private final Provider<UserDao> userDaoProvider;

    private final Provider<Messenger> messengerProvider;

    private final Provider<GlassDao> glassDaoProvider;

    /**
     * Only keeps the providers; no dependency is resolved until get is called.
     */
    public LocalDataSaver_Factory(
            Provider<ProductDao> productDaoProvider,
            Provider<ProductGroupDao> productGroupDaoProvider,
            Provider<ProductForOrderDao> productForOrderDaoProvider,
            Provider<TowDodDao> towDodDaoProvider,
            Provider<TableDao> tableDaoProvider,
            Provider<RoomDao> roomDaoProvider,
            Provider<OrderDao> orderDaoProvider,
            Provider<UserDao> userDaoProvider,
            Provider<Messenger> messengerProvider,
            Provider<GlassDao> glassDaoProvider) {
        this.productDaoProvider = productDaoProvider;
        this.productGroupDaoProvider = productGroupDaoProvider;
        this.productForOrderDaoProvider = productForOrderDaoProvider;
        this.towDodDaoProvider = towDodDaoProvider;
        this.tableDaoProvider = tableDaoProvider;
        this.roomDaoProvider = roomDaoProvider;
        this.orderDaoProvider = orderDaoProvider;
        this.userDaoProvider = userDaoProvider;
        this.messengerProvider = messengerProvider;
        this.glassDaoProvider = glassDaoProvider;
    }

    /**
     * Provider values are passed in the exact parameter order of the LocalDataSaver constructor,
     * where userDao comes before messenger and glassDao is last. Any reordering of that
     * constructor's parameters must be mirrored here.
     */
    @Override
    public LocalDataSaver get() {
        return new LocalDataSaver(
                productDaoProvider.get(),
                productGroupDaoProvider.get(),
                productForOrderDaoProvider.get(),
                towDodDaoProvider.get(),
                tableDaoProvider.get(),
                roomDaoProvider.get(),
                orderDaoProvider.get(),
                userDaoProvider.get(),
                messengerProvider.get(),
                glassDaoProvider.get());
    }

    /**
     * Static equivalent of the constructor that returns the factory typed as
     * Factory<LocalDataSaver>. It adds no checks and takes the providers in the same order.
     */
    public static Factory<LocalDataSaver> create(
            Provider<ProductDao> productDaoProvider,
            Provider<ProductGroupDao> productGroupDaoProvider,
            Provider<ProductForOrderDao> productForOrderDaoProvider,
            Provider<TowDodDao> towDodDaoProvider,
            Provider<TableDao> tableDaoProvider,
            Provider<RoomDao> roomDaoProvider,
            Provider<OrderDao> orderDaoProvider,
            Provider<UserDao> userDaoProvider,
            Provider<Messenger> messengerProvider,
            Provider<GlassDao> glassDaoProvider) {
        return new LocalDataSaver_Factory(
                productDaoProvider,
                productGroupDaoProvider,
                productForOrderDaoProvider,
                towDodDaoProvider,
                tableDaoProvider,
                roomDaoProvider,
                orderDaoProvider,
                userDaoProvider,
                messengerProvider,
                glassDaoProvider);
    }
}
