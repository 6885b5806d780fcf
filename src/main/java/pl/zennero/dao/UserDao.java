package pl.zennero.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

import pl.zennero.items.User;

/**
 * Adds no queries of its own. Only the ORMLite base operations exist for User rows keyed by Long.
 */
public class UserDao extends BaseDaoImpl<User, Long> {
    public UserDao(Class<User> dataClass) throws SQLException {
        super(dataClass);
    }

    public UserDao(ConnectionSource connectionSource, Class<User> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public UserDao(ConnectionSource connectionSource, DatabaseTableConfig<User> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }
}
