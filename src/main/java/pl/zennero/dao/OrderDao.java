/*
 * ORMLite DAO for Order rows keyed by Long, with helpers that pick a free order number and clear
 * the table.
 */
package pl.zennero.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import pl.zennero.items.Order;

public class OrderDao extends BaseDaoImpl<Order, Long> {
    public OrderDao(Class<Order> dataClass) throws SQLException {
        super(dataClass);
    }

    public OrderDao(ConnectionSource connectionSource, Class<Order> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public OrderDao(ConnectionSource connectionSource, DatabaseTableConfig<Order> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    public Long generateNextNumber() {
        List<Long> ids = new ArrayList<>();
        try {
            List<Order> orders = queryForAll();
            for (Order o : orders) {
                ids.add(o.getId());
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Scans 1 to 199 and returns the lowest id not in use, so ids {1, 2, 4} give 3. When all
        // 199 are taken it returns -1. If the query fails, ids stays empty and 1 is returned.
        for (int i = 1; i < 200; i++) {
            if (!ids.contains((long) i))
                return (long) i;
        }
        return -1L;
    }

    public void deleteAll() {
        try {
            delete(queryForAll());
        } catch (SQLException e) {
        }
    }
}
