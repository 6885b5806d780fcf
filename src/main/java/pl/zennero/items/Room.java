package pl.zennero.items;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import pl.zennero.dao.RoomDao;

/**
 * Room (sala) read from the POS web service; tables point to it by roomID. The id comes from the
 * server and is the primary key.
 */
@DatabaseTable(daoClass = RoomDao.class)
public class Room {

	public class Columns{
		public static final String ID = "id";
		public static final String NAME = "name";
	}

	@DatabaseField(columnName = Columns.ID, id = true)
	private long id;

	@DatabaseField(columnName = Columns.NAME)
	private String name;

	public Room() {
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
