/*
 * ORMLite DAO for ProductForOrderAddons rows keyed by Long that adds nothing to BaseDaoImpl. Its
 * three constructors pass the data class, connection source or table config to the base class and
 * pass on its SQLException.
 */
package pl.zennero.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

import pl.zennero.items.ProductForOrderAddons;

public class ProductForOrderAddonsDao extends BaseDaoImpl<ProductForOrderAddons, Long> {
    public ProductForOrderAddonsDao(Class<ProductForOrderAddons> dataClass) throws SQLException {
        super(dataClass);
    }

    public ProductForOrderAddonsDao(ConnectionSource connectionSource, Class<ProductForOrderAddons> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public ProductForOrderAddonsDao(ConnectionSource connectionSource, DatabaseTableConfig<ProductForOrderAddons> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }
}
