/*
 * ORMLite DAO for ProductForOrder rows keyed by Long, where rows form one level of parent and
 * add-on. The top-level items of an order have parentID 0, and each add-on holds its parent's id
 * in parentID. addAddon sets that link, and getAddons, removeAllAddons and the price sum read it.
 * A position column orders the items: add seeds it from the new id and setPosition renumbers a
 * list. Most methods log an SQLException and return null, an empty list or nothing.
 */
package pl.zennero.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.zennero.items.Order;
import pl.zennero.items.ProductForOrder;

public class ProductForOrderDao extends BaseDaoImpl<ProductForOrder, Long> {
    public ProductForOrderDao(Class<ProductForOrder> dataClass) throws SQLException {
        super(dataClass);
    }

    public ProductForOrderDao(ConnectionSource connectionSource, Class<ProductForOrder> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public ProductForOrderDao(ConnectionSource connectionSource, DatabaseTableConfig<ProductForOrder> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    public ProductForOrder getByName(String name) {
        try {
            List<ProductForOrder> productsForOrder = queryForEq("name", name);
            return productsForOrder.isEmpty() ? null : productsForOrder.get(0);
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void add(ProductForOrder productForOrder) {
        try {
            create(productForOrder);
            // The generated id exists only after create, so position needs a second update. A row
            // given id 17 gets position 17, which places it after older rows.
            productForOrder.setPosition((int)productForOrder.getId());
            update(productForOrder);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns only direct add-ons of mother. The list is empty when there are none and null on a
     * query failure.
     */
    public List<ProductForOrder> getAddons(ProductForOrder mother) {
        try {
            return queryBuilder()
                    .where()
                    .eq("parentID", mother.getId())
                    .query();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void deleteAll() {
        try {
            List<ProductForOrder> productForOrders = queryForAll();
            delete(productForOrders);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteArray(ProductForOrder[] productForOrders) {
        try {
            delete(Arrays.asList(productForOrders));
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public int setPosition(List<ProductForOrder> productForOrderList) {
        int i;
        // Positions run from 1 to size in list order, and the return value is size + 1. Three
        // items get 1, 2 and 3 and the method returns 4; an empty list returns 1. A failed update
        // is logged and the loop goes on.
        for (i = 1; i < productForOrderList.size() + 1; i++) {
            ProductForOrder p = productForOrderList.get(i - 1);
            p.setPosition(i);
            try {
                update(p);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return i;
    }

    public void addAddon(ProductForOrder drinkForOrder, ProductForOrder productForOrder) {
        // The parent link is set before saving. createOrUpdate inserts a new row or updates an
        // existing one, so re-adding an add-on moves it under the new parent.
        productForOrder.setParentID(drinkForOrder.getId());
        try {
            createOrUpdate(productForOrder);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<ProductForOrder> getProductsForOrder(Order order) {
        try {
            // Selects only this order's top-level rows (parentID 0). Grouping by position yields
            // one row per position value.
            return queryBuilder()
                    .groupBy("position")
                    .where()
                    .eq("orderId", order.getId())
                    .and()
                    .eq("parentID", 0)
                    .query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Reached only after a logged failure, so callers get an empty list rather than null.
        return new ArrayList<>();
    }

    public void removeAllAddons(ProductForOrder drinkForOrder) {
        try {
            List<ProductForOrder> query = queryBuilder()
                    .where()
                    .eq("parentID", drinkForOrder.getId())
                    .query();
            // Only direct add-ons are deleted; the parent row itself stays.
            delete(query);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void mergeProductForOrders(List<ProductForOrder> productForOrderList) {
        List<ProductForOrder> products = new ArrayList<>();
        boolean contains = false;
        ProductForOrder sameProduct = null;
        // Rows with equal names collapse into the first one seen, which gains 1 for each later
        // duplicate whatever that duplicate's own amount is. Names A, B, A with amounts 2, 1, 1
        // leave A at 3 and B at 1.
        for (ProductForOrder p : productForOrderList) {
            contains = false;
            for (ProductForOrder inP : products) {
                if (p.getName().equals(inP.getName())) {
                    contains = true;
                    sameProduct = inP;
                    break;
                }
            }
            if (contains) {
                sameProduct.setAmount(sameProduct.getAmount() + 1);
            } else {
                products.add(p);
            }
        }
        try {
            // The kept objects are among those deleted, so they are removed and then inserted
            // again with their new amounts. These are two separate calls, so a failed create after
            // a successful delete leaves the rows removed.
            delete(productForOrderList);
            create(products);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sums the prices of direct add-ons only; the item's own price is not added. An item with
     * add-ons at 2.5 and 1.0 gives 3.5.
     */
    public double calculatePriceWithIngredients(ProductForOrder productForOrder) {
        double sum = 0;
        List<ProductForOrder> addons = getAddons(productForOrder);
        for (ProductForOrder a : addons) {
            sum += a.getPrice();
        }
        return sum;
    }
}
