/*
 * ORMLite DAO for Room rows keyed by Long that can clear the table and look up a room's name by
 * its id.
 */
package pl.zennero.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;
import java.util.List;

import pl.zennero.items.Room;

public class RoomDao extends BaseDaoImpl<Room, Long> {
    public RoomDao(Class<Room> dataClass) throws SQLException {
        super(dataClass);
    }

    public RoomDao(ConnectionSource connectionSource, Class<Room> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public RoomDao(ConnectionSource connectionSource, DatabaseTableConfig<Room> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    public void deleteAll() {
        try {
            List<Room> rooms = queryForAll();
            // Any SQLException is logged and the method returns normally, so the table may be left
            // unchanged without the caller knowing.
            delete(rooms);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the name of the room with this id. An empty string is returned when no room has this
     * id or the query throws.
     */
    public String getRoomName(long id){
        try {
            Room room = queryBuilder()
                    .where()
                    .eq("id", id)
                    .queryForFirst();
            return room == null ? "" : room.getName();
        } catch (SQLException e) {
            // The exception is neither logged nor rethrown, so a failure looks the same as a
            // missing room.
            return "";
        }
    }
}
