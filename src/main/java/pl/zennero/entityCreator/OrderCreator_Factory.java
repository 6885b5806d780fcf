/*
 * Supplies OrderCreator instances to the dependency-injection graph from five stored providers,
 * one per constructor argument. Each get call resolves the providers at that moment and builds a
 * new OrderCreator. The static create method is another way to obtain the same factory.
 */
package pl.zennero.entityCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.zennero.dao.OrderDao;
import pl.zennero.dao.ProductDao;
import pl.zennero.dao.ProductForOrderDao;
import pl.zennero.dao.RoomDao;
import pl.zennero.dao.TableDao;

public final class OrderCreator_Factory implements Factory<OrderCreator> {
    private final Provider<RoomDao> roomDaoProvider;

    private final Provider<TableDao> tableDaoProvider;

    private final Provider<OrderDao> orderDaoProvider;

    private final Provider<ProductForOrderDao> productForOrderDaoProvider;

    private final Provider<ProductDao> productDaoProvider;

    /**
     * Stores the providers only; nothing is resolved until get runs.
     */
    public OrderCreator_Factory(
            Provider<RoomDao> roomDaoProvider,
            Provider<TableDao> tableDaoProvider,
            Provider<OrderDao> orderDaoProvider,
            Provider<ProductForOrderDao> productForOrderDaoProvider,
            Provider<ProductDao> productDaoProvider) {
        this.roomDaoProvider = roomDaoProvider;
        this.tableDaoProvider = tableDaoProvider;
        this.orderDaoProvider = orderDaoProvider;
        this.productForOrderDaoProvider = productForOrderDaoProvider;
        this.productDaoProvider = productDaoProvider;
    }

    /**
     * Arguments follow the OrderCreator constructor order: rooms, tables, orders, order items,
     * then products.
     */
    @Override
    public OrderCreator get() {
        return new OrderCreator(
                roomDaoProvider.get(),
                tableDaoProvider.get(),
                orderDaoProvider.get(),
                productForOrderDaoProvider.get(),
                productDaoProvider.get());
    }

    /**
     * Static counterpart of the constructor that returns the factory as a Factory<OrderCreator>,
     * passing the providers through unchanged.
     */
    public static Factory<OrderCreator> create(
            Provider<RoomDao> roomDaoProvider,
            Provider<TableDao> tableDaoProvider,
            Provider<OrderDao> orderDaoProvider,
            Provider<ProductForOrderDao> productForOrderDaoProvider,
            Provider<ProductDao> productDaoProvider) {
        return new OrderCreator_Factory(
                roomDaoProvider,
                tableDaoProvider,
                orderDaoProvider,
                productForOrderDaoProvider,
                productDaoProvider);
    }
}
