/*
 * ORMLite DAO for TowDod rows keyed by Long. Its constructors pass their arguments to BaseDaoImpl,
 * and deleteAll removes every row in one batch delete, logging and swallowing any SQLException.
 */
package pl.zennero.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;
import java.util.List;

import pl.zennero.itemsForApi.TowDod;

public class TowDodDao extends BaseDaoImpl<TowDod, Long> {
    public TowDodDao(Class<TowDod> dataClass) throws SQLException {
        super(dataClass);
    }

    public TowDodDao(ConnectionSource connectionSource, Class<TowDod> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public TowDodDao(ConnectionSource connectionSource, DatabaseTableConfig<TowDod> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    public void deleteAll() {
        try {
            // queryForAll loads the whole table into memory before the delete.
            List<TowDod> towDods = queryForAll();
            delete(towDods);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
