/*
 * ORMLite DAO for Table rows keyed by Long, with a bulk delete and a lookup by the name column.
 */
package pl.zennero.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;
import java.util.List;

import pl.zennero.items.Table;

public class TableDao extends BaseDaoImpl<Table, Long> {
    public TableDao(Class<Table> dataClass) throws SQLException {
        super(dataClass);
    }

    public TableDao(ConnectionSource connectionSource, Class<Table> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public TableDao(ConnectionSource connectionSource, DatabaseTableConfig<Table> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    public void deleteAll() {
        try {
            List<Table> tables = queryForAll();
            delete(tables);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public Table getTableByName(String name) {
        try {
            // queryForFirst returns the first matching row or null. If names repeat, the
            // database's row order decides which one comes back.
            return queryBuilder()
                    .where()
                    .eq("name", name)
                    .queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Reached only after a logged SQLException, so null means either no match or a failure.
        return null;
    }
}
