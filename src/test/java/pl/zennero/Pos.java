/*
 * Test fixture that builds the POS library's objects by hand, in dependency order. It uses a
 * Robolectric context, default SharedPreferences, an ORMLite DataBaseHelper whose DAOs are fetched
 * by entity class, and one Retrofit client shared by the downloader, connector and checker. One
 * Otto Bus is shared by the Messenger and the Seen recorder. Constructing it starts the local HTTP
 * server on TestSupport.PORT. Tests create data through the DAOs, drive the library, then read
 * Seen's two lists to check which messages were posted and which callbacks ran.
 */
package pl.zennero;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import org.robolectric.RuntimeEnvironment;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import pl.zennero.Information.Commands;
import pl.zennero.Information.Informer;
import pl.zennero.dao.*;
import pl.zennero.dataControl.ApiConnector;
import pl.zennero.dataControl.ApiDownloader;
import pl.zennero.dataControl.LocalDataConnector;
import pl.zennero.dataControl.LocalDataSaver;
import pl.zennero.entityCreator.OrderCreator;
import pl.zennero.entityCreator.RachunekCreator;
import pl.zennero.items.*;
import pl.zennero.itemsForApi.TowDod;
import pl.zennero.lookover.dataBase.DataBaseHelper;
import pl.zennero.messenger.messages.Messenger;
import pl.zennero.webService.ConnectionChecker;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/** The POS library wired as a caller wires it, on Robolectric's SQLite and the stand-in server. */
public class Pos {
    /**
     * Field initialisers run in declaration order before the constructor body, so context, prefs
     * and helper exist when the DAOs are fetched.
     */
    public final Context context = RuntimeEnvironment.getApplication();
    public final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    public final DataBaseHelper helper = new DataBaseHelper(context);
    public final Bus bus = new Bus();
    public final Messenger messenger = new Messenger(bus);
    /**
     * Seen receives bus events only after the constructor registers it. Its calls list is filled
     * only by CCallbacks that name its methods.
     */
    public final Seen seen = new Seen();
    public final ProductDao products;
    public final ProductGroupDao groups;
    public final ProductForOrderDao items;
    public final ProductForOrderAddonsDao itemAddons;
    public final TowDodDao addons;
    public final TableDao tables;
    public final RoomDao rooms;
    public final OrderDao orders;
    public final UserDao users;
    public final GlassDao glasses;
    public final Retrofit retrofit;
    public final OrderCreator orderCreator;
    public final RachunekCreator rachunekCreator;
    public final LocalDataSaver saver;
    public final LocalDataConnector local;
    public final ApiDownloader downloader;
    public final ApiConnector api;
    public final ConnectionChecker checker;

    public Pos() throws SQLException {
        // The server must be listening before any library object sends a request.
        TestSupport.startServer();
        bus.register(seen);
        products = helper.getDao(Product.class);
        groups = helper.getDao(ProductGroup.class);
        items = helper.getDao(ProductForOrder.class);
        itemAddons = helper.getDao(ProductForOrderAddons.class);
        addons = helper.getDao(TowDod.class);
        tables = helper.getDao(Table.class);
        rooms = helper.getDao(Room.class);
        orders = helper.getDao(Order.class);
        users = helper.getDao(User.class);
        glasses = helper.getDao(Glass.class);
        // The base URL is read from prefs once, here, so a later direct() changes prefs but not
        // this client. Retrofit rejects a base URL whose path lacks a trailing '/', so the stored
        // path must end with one. Scalars comes before Gson because Retrofit tries converters in
        // order and Gson would also accept String bodies.
        retrofit = new Retrofit.Builder()
                .baseUrl("http://" + Informer.getIP(prefs) + Informer.getPath(prefs))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // The creators are built first because LocalDataConnector takes the OrderCreator and the
        // DAOs they share.
        orderCreator = new OrderCreator(rooms, tables, orders, items, products);
        rachunekCreator = new RachunekCreator(items, products);
        saver = new LocalDataSaver(products, groups, items, addons, tables, rooms, orders, users, messenger, glasses);
        local = new LocalDataConnector(products, groups, items, itemAddons, addons, tables, rooms, orders, users,
                prefs, messenger, orderCreator);
        downloader = new ApiDownloader(retrofit, saver, prefs, messenger);
        api = new ApiConnector(retrofit, prefs);
        checker = new ConnectionChecker(retrofit, prefs, messenger, context);
    }

    /** Points the library straight at the stand-in (no proxy) under the given path. */
    public void direct(String path) {
        prefs.edit().putString(Commands.IP, "127.0.0.1:" + TestSupport.PORT).putString(Commands.PATH, path).apply();
    }

    /** Products, groups, addons, rooms and tables from the stand-in, fetched the blocking way. */
    public void seed() {
        // No waiting happens here; billOnThePosServer calls seed() and then reads product 102
        // straight away.
        downloader.getGroupsFromApi();
        downloader.getAllProductsFromApi();
        downloader.getAddonsFromApi();
        downloader.getRoomsFromApi();
    }

    /** A local order line for a stored product (gross price from its net price and VAT). */
    public ProductForOrder item(long productId, double amount) throws SQLException {
        // queryForId gives null for an id that is not stored, so the product must be seeded before
        // this is called.
        ProductForOrder item = new ProductForOrder(products.queryForId(productId));
        item.setAmount(amount);
        return item;
    }

    /**
     * Wraps the checked SQLException so count can be used inside lambdas such as waitFor
     * conditions, which cannot throw it.
     */
    public static long count(com.j256.ormlite.dao.Dao<?, ?> dao) {
        try {
            return dao.countOf();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Keeps the order of the lines, so tests can compare names by position.
     */
    public static List<String> names(List<ProductForOrder> lines) {
        List<String> names = new ArrayList<>();
        for (ProductForOrder line : lines) {
            names.add(line.getName());
        }
        return names;
    }

    /** What Messenger posted, and what the library's CCallbacks called back. */
    public static class Seen {
        /**
         * Bus messages in posting order, as "snackbar ", "open " or "update " followed by the
         * message, or just "close".
         */
        public final List<String> events = new ArrayList<>();
        /**
         * done, failed and sent add strings; sent with table "5" and id 12 adds "5/12". got adds
         * the delivered object itself, so entries are Objects.
         */
        public final List<Object> calls = new ArrayList<>();

        @Subscribe
        public void snackbar(Messenger.ShowSnackbarEvent e) {
            events.add("snackbar " + e.getMessage());
        }

        @Subscribe
        public void open(Messenger.OpenProgressDialogEvent e) {
            events.add("open " + e.getMessage());
        }

        @Subscribe
        public void update(Messenger.UpdateProgressDialogEvent e) {
            events.add("update " + e.getMessage());
        }

        @Subscribe
        public void close(Messenger.CloseProgressDialogEvent e) {
            events.add("close");
        }

        public void done() {
            calls.add("done");
        }

        public void failed() {
            calls.add("failed");
        }

        public void sent(String table, long id) {
            calls.add(table + "/" + id);
        }

        public void got(Object data) {
            calls.add(data);
        }
    }
}
