/*
 * ORMLite DAO for Product rows keyed by Long that looks up a product by its name column and
 * deletes every row. Errors are logged and turned into null or a silent return.
 */
package pl.zennero.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;
import java.util.List;

import pl.zennero.items.Product;

public class ProductDao extends BaseDaoImpl<Product, Long> {

    public ProductDao(Class<Product> dataClass) throws SQLException {
        super(dataClass);
    }

    public ProductDao(ConnectionSource connectionSource, Class<Product> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public ProductDao(ConnectionSource connectionSource, DatabaseTableConfig<Product> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    public Product getProductByName(String name) {
        try {
            List<Product> products = queryForEq("name", name);
            // Several rows can share a name, and only the first one returned is used. Null means
            // no row matched.
            return products.isEmpty() ? null : products.get(0);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void deleteAll() {
        try {
            List<Product> products = this.queryForAll();
            this.delete(products);
        } catch (SQLException e) {
            e.printStackTrace();
            // If the batch delete fails, the table is read again and rows are deleted one at a
            // time. A failure in that loop stops it at that row and leaves the rest in place.
            try {
                List<Product> products = this.queryForAll();
                for (Product p : products)
                    this.delete(p);
            } catch (SQLException ee) {
                ee.printStackTrace();
            }
        }
    }
}
