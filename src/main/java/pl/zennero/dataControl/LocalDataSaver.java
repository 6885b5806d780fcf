/*
 * Writes lists received elsewhere into the local database through the injected DAOs, one kind of
 * entity per method. Rooms, tables, product groups and add-ons are replaced wholesale: the table
 * is emptied and then each item is inserted, so the stored rows end up matching the list. Products
 * and glasses use createOrUpdate instead, so rows that are absent from the list are kept. Most
 * kinds have a synchronous form and a form taking a boolean that runs the same work in an
 * AsyncTask. The async forms for add-ons, groups, rooms, tables and products close the Messenger's
 * progress dialog on the main thread afterwards, while the users method calls a callback.
 */
package pl.zennero.dataControl;

import android.os.AsyncTask;

import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;

import pl.zennero.coneydatabase.databaseHelper.callback.CCallback;
import pl.zennero.dao.GlassDao;
import pl.zennero.dao.OrderDao;
import pl.zennero.dao.ProductDao;
import pl.zennero.dao.ProductForOrderDao;
import pl.zennero.dao.ProductGroupDao;
import pl.zennero.dao.RoomDao;
import pl.zennero.dao.TableDao;
import pl.zennero.dao.TowDodDao;
import pl.zennero.dao.UserDao;
import pl.zennero.items.Glass;
import pl.zennero.items.Product;
import pl.zennero.items.ProductGroup;
import pl.zennero.items.Room;
import pl.zennero.items.Table;
import pl.zennero.items.User;
import pl.zennero.itemsForApi.TowDod;
import pl.zennero.messenger.messages.Messenger;

public class LocalDataSaver {

    private final ProductDao productDao;
    private final ProductGroupDao productGroupDao;
    private final ProductForOrderDao productForOrderDao;
    private final TowDodDao towDodDao;
    private final TableDao tableDao;
    private final RoomDao roomDao;
    private final OrderDao orderDao;
    private final Messenger messenger;
    private UserDao userDao;
    private GlassDao glassDao;


    @Inject
    public LocalDataSaver(ProductDao productDao, ProductGroupDao productGroupDao,
                          ProductForOrderDao productForOrderDao, TowDodDao towDodDao,
                          TableDao tableDao, RoomDao roomDao, OrderDao orderDao, UserDao userDao,
                          Messenger messenger, GlassDao glassDao) {
        this.productDao = productDao;
        this.productGroupDao = productGroupDao;
        this.productForOrderDao = productForOrderDao;
        this.towDodDao = towDodDao;
        this.tableDao = tableDao;
        this.roomDao = roomDao;
        this.orderDao = orderDao;
        this.userDao = userDao;
        this.messenger = messenger;
        this.glassDao = glassDao;
    }

    /**
     * Pairs each glass with the entry at the same index in each of the three id lists, so every
     * list needs at least as many entries as glassList. A shorter list makes get throw
     * IndexOutOfBoundsException, which is not caught here. Because the try wraps the whole loop,
     * one SQLException ends it and leaves the later glasses unsaved.
     */
    public void saveGlassesInLocalDB(List<Glass> glassList, final List<Integer> drawableIds, List<Integer> blurred,
                                     List<Integer> backgroundIds) {
        int i = 0;
        try {
            for (Glass g : glassList) {
                g.setBackgroundId(backgroundIds.get(i));
                g.setBlurredBackgroundId(blurred.get(i));
                // i is advanced only here, after the other two lists have read the same index; for
                // example, the first glass takes entry 0 of all three lists.
                g.setDrawableId(drawableIds.get(i++));
                glassDao.createOrUpdate(g);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void saveGlassesInLocalDB(final List<Glass> glassList, final List<Integer> drawableIds, boolean async) {


        // Runs on a background thread and sets only drawable ids. As in the other overload, one
        // SQLException stops the remaining glasses from being saved.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                int i = 0;
                try {
                    for (Glass g : glassList) {
                        g.setDrawableId(drawableIds.get(i++));
                        glassDao.createOrUpdate(g);
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                return null;
            }
        }.execute();
    }

    public void saveAddonsInLocalDB(final List<TowDod> body) {
        // Clearing first means an empty list leaves the add-on table empty. A row whose insert
        // fails is simply missing afterwards, since each failure is only printed and the loop goes
        // on.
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
     * Delegates to the synchronous overload on a background thread. onPostExecute runs on the main
     * thread once the save has finished and closes the progress dialog, whether or not single
     * inserts failed.
     */
    public void saveAddonsInLocalDB(final List<TowDod> addons, boolean async) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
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
     * Same replace-all pattern as add-ons: every group is deleted, then each one is inserted, and
     * any group whose insert throws is skipped.
     */
    public void saveProductGroupsInLocalDB(final List<ProductGroup> groups) {
        productGroupDao.deleteAll();
        for (ProductGroup g : groups) {
            try {
                productGroupDao.create(g);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveProductGroupsInLocalDB(final List<ProductGroup> groups, boolean async) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                saveProductGroupsInLocalDB(groups);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                messenger.closeProgressDialog();
            }
        }.execute();
    }

    public void saveRoomsInLocalDB(final List<Room> body, boolean async) {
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
     * Package-private synchronous form used by the async overload; it replaces all stored rooms
     * with the given list, skipping rooms whose insert fails.
     */
    void saveRoomsInLocalDB(final List<Room> body) {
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
     * Package-private synchronous form; it replaces all stored tables with the given list,
     * skipping tables whose insert fails.
     */
    void saveTablesInLocalDB(final List<Table> body) {
        tableDao.deleteAll();
        for (Table t : body) {
            try {
                tableDao.create(t);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveTablesInLocalDB(final List<Table> body, boolean async) {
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
     * Upserts each product without clearing the table first, so products that are no longer in the
     * list stay stored. A failing product is skipped and the rest are still saved.
     */
    public void saveProductsInLocalDB(List<Product> towary) {
        for (Product p : towary) {
            try {
                productDao.createOrUpdate(p);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Repeats the upsert loop inline rather than calling the synchronous overload, then closes the
     * progress dialog on the main thread once the loop is done.
     */
    public void saveProductsInLocalDB(final List<Product> towary, boolean async) {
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
     * Tries a single insert of the whole list first. If that throws, it falls back to inserting
     * users one at a time, so a single bad row does not block the others. successCallback runs on
     * the main thread after either path, even when inserts failed, and it must not be null.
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
                        } catch (SQLException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                successCallback.execute();

            }
        }.execute();
    }


}
