/*
 * ORMLite DAO for Glass rows keyed by Long, adding a toggle of the picked flag and a bulk delete.
 * Both methods log any SQLException and return normally, so callers cannot tell whether the write
 * happened.
 */
package pl.zennero.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;
import java.util.List;

import pl.zennero.items.Glass;

public class GlassDao extends BaseDaoImpl<Glass, Long>{
    public GlassDao(Class<Glass> dataClass) throws SQLException {
        super(dataClass);
    }

    public GlassDao(ConnectionSource connectionSource, Class<Glass> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public GlassDao(ConnectionSource connectionSource, DatabaseTableConfig<Glass> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    public void changeGlassState(Glass currentGlass) {
        // The flag is flipped on the passed object before saving. If update fails, the object in
        // memory stays flipped while the row does not.
        currentGlass.setPicked(!currentGlass.isPicked());
        try {
            update(currentGlass);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteAll() {
        try {
            List<Glass> glasses = queryForAll();
            delete(glasses);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

}
