/*
 * Keeps the local database in step with data fetched elsewhere: save methods write one kind of
 * record through its DAO, and remove methods clear one kind along with records tied to it. Most of
 * the work runs in AsyncTask instances. Their doInBackground runs off the main thread, and their
 * onPostExecute then runs on the main thread to close the progress dialog, show a snackbar or run
 * a callback. The addon, room and table async overloads call the plain overloads, so each pair
 * shares one code path. SQLExceptions are printed and swallowed, so callers get no error and a
 * save may leave a partial set.
 */
package pl.zennero.dataControl;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;

import pl.zennero.Information.Commands;
import pl.zennero.coneydatabase.databaseHelper.callback.CCallback;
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
import pl.zennero.items.Order;
import pl.zennero.items.Product;
import pl.zennero.items.ProductForOrder;
import pl.zennero.items.Room;
import pl.zennero.items.Table;
import pl.zennero.items.User;
import pl.zennero.itemsForApi.Rachunek;
import pl.zennero.itemsForApi.TowDod;
import pl.zennero.messenger.messages.Messenger;
import pl.zennero.utlis.Cleaner;

/**
 * Every DAO is injected, so the class opens no database itself; each method picks the DAOs for one
 * kind of record.
 */
public class LocalDataConnector {

    private final ProductDao productDao;
    private final ProductGroupDao productGroupDao;
    private final ProductForOrderDao productForOrderDao;
    private final ProductForOrderAddonsDao productForOrderAddonsDao;
    private final TowDodDao towDodDao;
    private final TableDao tableDao;
    private final RoomDao roomDao;
    private final OrderDao orderDao;
    private UserDao userDao;
    /**
     * Holds the Commands.ORDER_ID entry removed when tables are cleared, and is handed to
     * Cleaner.clearSynchroTime when products are cleared.
     */
    private final SharedPreferences sharedPreferences;
    /**
     * Used only from onPostExecute, so its dialog and snackbar calls always happen on the main
     * thread.
     */
    private final Messenger messenger;
    private OrderCreator orderCreator;

    /**
     * Built by the dependency injector; all twelve collaborators are stored as given.
     */
    @Inject
    public LocalDataConnector(ProductDao productDao,
                              ProductGroupDao productGroupDao,
                              ProductForOrderDao productForOrderDao,
                              ProductForOrderAddonsDao productForOrderAddonsDao,
                              TowDodDao towDodDao,
                              TableDao tableDao,
                              RoomDao roomDao,
                              OrderDao orderDao,
                              UserDao userDao,
                              SharedPreferences sharedPreferences,
                              Messenger messenger,
                              OrderCreator orderCreator) {
        this.productDao = productDao;
        this.productGroupDao = productGroupDao;
        this.productForOrderDao = productForOrderDao;
        this.productForOrderAddonsDao = productForOrderAddonsDao;
        this.towDodDao = towDodDao;
        this.tableDao = tableDao;
        this.roomDao = roomDao;
        this.orderDao = orderDao;
        this.userDao = userDao;
        this.sharedPreferences = sharedPreferences;
        this.messenger = messenger;
        this.orderCreator = orderCreator;
    }


    /**
     * Replaces the whole addon table: deleteAll runs first, then each TowDod is inserted on its
     * own. A failing row is printed and skipped while the rest are still written, and an empty
     * list leaves the table empty. Runs on the caller's thread.
     */
    void saveAddonsInLocalDB(List<TowDod> body) {
        towDodDao.deleteAll();
        for (TowDod t : body) {
            try {
                towDodDao.create(t);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Returns at once. The synchronous save runs on a background thread, and the progress dialog
     * closes on the main thread only after every row has been tried.
     */
    void saveAddonsInLocalDB(final List<TowDod> addons, boolean async) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // Resolves to the one-argument overload, so the delete-then-insert rules apply
                // unchanged.
                saveAddonsInLocalDB(addons);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                messenger.closeProgressDialog();
            }
        }.execute();
    }

    /**
     * Same pattern as the addon overload: a background delete-and-insert, then the dialog is
     * closed on the main thread.
     */
    void saveRoomsInLocalDB(final List<Room> body, boolean async) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                saveRoomsInLocalDB(body);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                messenger.closeProgressDialog();
            }
        }.execute();
    }

    /**
     * Clears all rooms before inserting, so the table ends up holding only the rows from body that
     * succeeded.
     */
    void saveRoomsInLocalDB(List<Room> body) {
        roomDao.deleteAll();
        for (Room r : body) {
            try {
                roomDao.create(r);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same replace-all rule as rooms and addons, on the caller's thread.
     */
    void saveTablesInLocalDB(List<Table> body) {
        tableDao.deleteAll();
        for (Table t : body) {
            try {
                tableDao.create(t);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    void saveTablesInLocalDB(final List<Table> body, boolean async) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                saveTablesInLocalDB(body);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                messenger.closeProgressDialog();
            }
        }.execute();
    }

    /**
     * Products are not cleared first. createOrUpdate inserts new rows and overwrites matching
     * ones, so products missing from the list stay in the database.
     */
    void saveProductsInLocalDB(List<Product> towary) {
        for (Product t : towary) {
            try {
                productDao.createOrUpdate(t);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Repeats the upsert loop inline rather than calling the one-argument overload, so a change to
     * one loop has to be copied to the other.
     */
    void saveProductsInLocalDB(final List<Product> towary, boolean async) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                for (Product t : towary) {
                    try {
                        productDao.createOrUpdate(t);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                messenger.closeProgressDialog();
            }
        }.execute();
    }

    /**
     * Users are not cleared first. One batch create is tried, and if it throws, every user is
     * tried again one by one so the rows that can be written are kept. Example: with three users
     * where the second fails, the batch throws, then the loop retries all three and prints a trace
     * for each failure. successCallback must not be null.
     */
    void saveUsersInLocalDB(final List<User> body, final CCallback<?> successCallback) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    userDao.create(body);
                } catch (SQLException e) {
                    e.printStackTrace();
                    for (User u : body) {
                        try {
                            userDao.create(u);
                        } catch (SQLException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Runs even when every insert failed, so it marks completion, not success.
                successCallback.execute();
            }
        }.execute();

    }

    /**
     * Builds only the order header from r and upserts it on the caller's thread. Returns false and
     * writes nothing when OrderCreator yields null. Returns true whenever an Order was built, even
     * if the database write then throws.
     */
    public boolean saveOrderHeaderInLocalDB(Rachunek r) {
        boolean result = false;
        Order createdOrder = orderCreator.createOrderHeader(r);
        if (createdOrder != null) {
            result = true;
            try {
                orderDao.createOrUpdate(createdOrder);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Same contract as saveOrderHeaderInLocalDB, but the full order comes from createOrder; the
     * result reports that an Order was built, not that it was stored.
     */
    public boolean saveOrderInLocalDB(Rachunek r) {
        boolean result = false;
        Order createdOrder = orderCreator.createOrder(r);
        if (createdOrder != null) {
            result = true;
            try {
                orderDao.createOrUpdate(createdOrder);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Deletes each order after first deleting its ProductForOrder rows, matched on the orderId
     * column. One SQLException ends the whole loop, leaving later orders and their lines in place.
     * Nothing is reported on completion.
     */
    public void removeOrdersWithProductsFromLocalDB() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    List<Order> orders = orderDao.queryForAll();
                    for (Order o : orders) {
                        List<ProductForOrder> productForOrders = productForOrderDao.queryForEq("orderId", o.getId());
                        for (ProductForOrder p : productForOrders) {
                            productForOrderDao.delete(p);
                        }
                        orderDao.delete(o);
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                return null;
            }
        }.execute();
    }

    /**
     * Tries one batch delete of all orders. If it throws, it re-reads the table and deletes order
     * by order, so orders that can be removed still go. ProductForOrder rows are left untouched.
     */
    public void removeOrdersFromLocalDB() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }

            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    List<Order> orders = orderDao.queryForAll();
                    orderDao.delete(orders);
                } catch (SQLException e) {
                    e.printStackTrace();
                    try {
                        List<Order> orders = orderDao.queryForAll();
                        for (Order o : orders) {
                            orderDao.delete(o);
                        }
                    } catch (SQLException e1) {
                        e1.printStackTrace();
                    }
                }
                return null;
            }
        }.execute();

    }

    /**
     * Order of steps: Cleaner runs on the caller's thread first, then product rows are deleted in
     * the background. Only after that, on the main thread, is the order-line removal started as a
     * separate task.
     */
    public void removeProductsFromLocalDB(final boolean showMessage) {
        Cleaner.clearOrders(0, productForOrderDao, productForOrderAddonsDao, productDao);
        Cleaner.clearSynchroTime(sharedPreferences);
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                productDao.deleteAll();
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Chained here so the order-line delete is queued only after the product delete
                // has finished; it runs Cleaner.clearOrders a second time.
                removeProductsForOrderFromLocalDB(showMessage);
                // Closes the dialog immediately, while the order-line task started just above may
                // still be running.
                messenger.closeProgressDialog();
            }
        }.execute();
    }

    /**
     * Only the group table is cleared; product rows are kept.
     */
    public void removeGroupFromLocalDB(final boolean showMessage) {
        Cleaner.clearOrders(0, productForOrderDao, productForOrderAddonsDao, productDao);
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                productGroupDao.deleteAll();
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (showMessage)
                    messenger.showSnackbar("Usunięto grupy");
            }
        }.execute();
    }


    /**
     * The varargs choose the scope of the delete, and Cleaner runs first on the caller's thread
     * either way.
     */
    public void removeProductsForOrderFromLocalDB(final boolean showMessage, final ProductForOrder... productForOrders) {
        Cleaner.clearOrders(0, productForOrderDao, productForOrderAddonsDao, productDao);
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // Example: calling with showMessage alone passes an empty array of length 0, so
                // every ProductForOrder row is deleted.
                if (productForOrders.length == 0) {
                    productForOrderDao.deleteAll();
                } else
                    productForOrderDao.deleteArray(productForOrders);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (showMessage)
                    messenger.showSnackbar("Usunięto produkty");
            }
        }.execute();
    }

    /**
     * Clears all addons in the background after Cleaner runs on the caller's thread.
     */
    public void removeAddonsFromLocalDB(final boolean showMessage) {
        Cleaner.clearOrders(0, productForOrderDao, productForOrderAddonsDao, productDao);

        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                towDodDao.deleteAll();
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (showMessage)
                    messenger.showSnackbar("Usunięto dodatki");
            }
        }.execute();
    }

    /**
     * Clearing tables also clears what is tied to them: all ProductForOrder rows, the saved
     * ORDER_ID preference and all orders. These steps run in this order, so if the order delete
     * throws, tables and order lines are already gone.
     */
    public void removeTablesFromLocalDB(final boolean showMessage) {
        Cleaner.clearOrders(0, productForOrderDao, productForOrderAddonsDao, productDao);

        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                tableDao.deleteAll();
                productForOrderDao.deleteAll();
                // commit writes the preference synchronously, which blocks only this background
                // thread.
                sharedPreferences.edit().remove(Commands.ORDER_ID).commit();
                try {
                    orderDao.delete(orderDao.queryForAll());
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (showMessage)
                    messenger.showSnackbar("Usunięto stoły");
            }
        }.execute();
    }

    /**
     * Unlike the other removals, this one does not call Cleaner.clearOrders first.
     */
    public void removeRoomsFromLocalDB(final boolean showMessage) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                roomDao.deleteAll();
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (showMessage)
                    messenger.showSnackbar("Usunięto sale");
            }
        }.execute();
    }

    /**
     * Finds the first order whose tableName equals numer and deletes its ProductForOrder rows,
     * keeping the order itself. Does nothing when no order matches. Runs on the caller's thread,
     * which blocks for both queries.
     */
    public void removeProductsForSpecificOrder(String numer) {
        try {
            Order order = orderDao.queryBuilder().where().eq("tableName", numer).queryForFirst();
            if (order != null) {
                List<ProductForOrder> query = productForOrderDao.queryBuilder().where().eq("orderId", order.getId()).query();
                productForOrderDao.delete(query);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
