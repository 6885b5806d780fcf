/*
 * Resets local order state after an order is finished or dropped. The three DAO methods first
 * collect the products that the order entries point to, deleting entries and their addon rows
 * where they are meant to, and only then set each collected product's amount to zero. A product
 * named by several entries is collected and updated once per entry. The preference methods remove
 * or reset single keys. Each SQLException is caught and printed, so a failure partway leaves
 * earlier deletes in place and the caller is not told.
 */
package pl.zennero.utlis;

import android.content.SharedPreferences;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import pl.zennero.Information.Commands;
import pl.zennero.dao.ProductDao;
import pl.zennero.dao.ProductForOrderAddonsDao;
import pl.zennero.dao.ProductForOrderDao;
import pl.zennero.items.Order;
import pl.zennero.items.Product;
import pl.zennero.items.ProductForOrder;
import pl.zennero.items.ProductForOrderAddons;

public class Cleaner {
    /**
     * Zeroes the amount of each product referenced by an entry whose orderId is 0; the entries
     * themselves are kept.
     */
    public static void clearProductsFromSummary(ProductForOrderDao productForOrderDao, ProductDao productDao) {
        try {
            List<ProductForOrder> productForOrders = productForOrderDao.queryBuilder().where().eq("orderId", 0).query();
            List<Product> products = new ArrayList<>();
            for (ProductForOrder p : productForOrders) {
                // Entries for which isLine() is true are skipped, so their productId is never
                // looked up.
                if (!p.isLine())
                    products.add(productDao.queryForId(p.getProductId()));
            }
            for (Product p : products) {
                p.setAmount(0);
                productDao.update(p);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes every entry with orderId 0, with its addon rows, then zeroes the products of those
     * entries and of the entries of the given orderId.
     */
    public static void clearOrders(long orderId, ProductForOrderDao productForOrderDao, ProductForOrderAddonsDao productForOrderAddonsDao, ProductDao productDao) {
        try {
            List<ProductForOrder> productForOrders = productForOrderDao.queryBuilder().where().eq("orderId", 0).query();
            List<Product> products = new ArrayList<>();
            for (ProductForOrder p : productForOrders) {
                if (!p.isLine())
                    products.add(productDao.queryForId(p.getProductId()));
                // Addon rows are matched by the entry's id and removed before the entry itself is
                // deleted.
                List<ProductForOrderAddons> productForOrderAddonses = productForOrderAddonsDao.queryForEq("productforOrderId", p.getId());
                if (productForOrderAddonses != null)
                    productForOrderAddonsDao.delete(productForOrderAddonses);

                productForOrderDao.delete(p);
            }
            // For orderId 7, the entries of order 7 only add products to reset; unlike the orderId
            // 0 entries, they stay in the table.
            productForOrders = productForOrderDao.queryBuilder().where().eq("orderId", orderId).query();
            for (ProductForOrder p : productForOrders) {
                if (!p.isLine())
                    products.add(productDao.queryForId(p.getProductId()));
            }
            for (Product p : products) {
                p.setAmount(0);
                productDao.update(p);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public static void clearSynchroTime(SharedPreferences sharedPreferences) {
        sharedPreferences.edit().remove(Commands.SYNCHRO_TIME).apply();
    }

    /**
     * Wipes every entry, addon row and Order row; product amounts are reset after the entry
     * deletes and before the order deletes.
     */
    public static void clearAllOrders(ProductDao productDao, ProductForOrderAddonsDao productForOrderAddonsDao, ProductForOrderDao productForOrderDao, Dao<Order, Long> orderDao) {
        try {
            List<ProductForOrder> productForOrders = productForOrderDao.queryForAll();
            List<Product> products = new ArrayList<>();
            for (ProductForOrder p : productForOrders) {
                if (!p.isLine())
                    products.add(productDao.queryForId(p.getProductId()));
                List<ProductForOrderAddons> productForOrderAddonses = productForOrderAddonsDao.queryForEq("productforOrderId", p.getId());
                if (productForOrderAddonses != null)
                    productForOrderAddonsDao.delete(productForOrderAddonses);

                productForOrderDao.delete(p);
            }
            for (Product p : products) {
                p.setAmount(0);
                productDao.update(p);
            }
            // Orders are deleted one at a time, only after all entries have been removed.
            List<Order> orders = orderDao.queryForAll();
            for (Order order : orders) {
                orderDao.delete(order);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes false instead of removing the key, unlike the other preference resets.
     */
    public static void clearTransaction(SharedPreferences sharedPreferences) {
        sharedPreferences.edit().putBoolean(Commands.ON_TRANSACTION, false).apply();
    }

    public static void clearTable(SharedPreferences sharedPreferences) {
        sharedPreferences.edit().remove(Commands.TABLE_NAME).apply();
    }

    public static void clearOrderId(SharedPreferences sharedPreferences) {
        sharedPreferences.edit().remove(Commands.ORDER_ID).apply();
    }
}
