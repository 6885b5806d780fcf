/*
 * Opens the SQLite file zennero.db through ORMLite. On first creation it makes one table for each
 * class in TABLES. On a version change it drops all of those tables and builds them again, so any
 * rise of DATABASE_VERSION throws away every stored row. Each failing SQLException is rethrown
 * unchecked, because the open-helper callbacks cannot throw checked exceptions.
 */
package pl.zennero.lookover.dataBase;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import pl.zennero.items.Glass;
import pl.zennero.items.Order;
import pl.zennero.items.Product;
import pl.zennero.items.ProductForOrder;
import pl.zennero.items.ProductForOrderAddons;
import pl.zennero.items.ProductGroup;
import pl.zennero.items.Room;
import pl.zennero.items.Table;
import pl.zennero.items.User;
import pl.zennero.itemsForApi.TowDod;

/**
 * The local database of the POS library: one table per entity of pl.zennero.items and TowDod.
 * Each DAO comes from getDao(Entity.class), typed by the entity's daoClass.
 */
public class DataBaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String DATABASE_NAME = "zennero.db";
    private static final int DATABASE_VERSION = 1;
    /**
     * Both onCreate and onUpgrade loop over this array, so an entity missing from it gets no table
     * and is never dropped.
     */
    private static final Class<?>[] TABLES = {
            Product.class, ProductGroup.class, ProductForOrder.class, ProductForOrderAddons.class,
            TowDod.class, Table.class, Room.class, Order.class, User.class, Glass.class};

    public DataBaseHelper(Context context) {
        // A null cursor factory lets SQLite use its default cursors.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            for (Class<?> table : TABLES) {
                TableUtils.createTable(connectionSource, table);
            }
        } catch (SQLException e) {
            // A failure partway through leaves the tables created so far in place and stops the
            // database from opening.
            throw new RuntimeException("Nie udało się utworzyć bazy", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            for (Class<?> table : TABLES) {
                // The true flag tells ORMLite to ignore drop errors, so a table that does not
                // exist yet does not stop the upgrade.
                TableUtils.dropTable(connectionSource, table, true);
            }
        } catch (SQLException e) {
            throw new RuntimeException("Nie udało się usunąć bazy", e);
        }
        // Recreation runs only after every drop has succeeded, and it builds the tables from the
        // current entity classes.
        onCreate(database, connectionSource);
    }
}
