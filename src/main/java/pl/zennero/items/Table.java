/*
 * ORMLite row for a table in a room, stored through TableDao with id as its unique primary key,
 * plus flags for changed and ready. getNextFreeName picks the next free dotted suffix for a table
 * name from the orders already on that table. The three-argument constructor clears changed, and
 * ready keeps its default of false.
 */
package pl.zennero.items;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.List;

import pl.zennero.dao.TableDao;

@DatabaseTable(daoClass = TableDao.class)
public class Table {

	public class Columns{
		public static final String ID = "id";
		public static final String NAME = "name";
		public static final String CHANGED = "changed";
		public static final String ROOM_ID = "roomID";
		public static final String READY = "ready";
	}

	@DatabaseField(columnName = Columns.ID, id = true, unique = true)
	private long id;

	@DatabaseField(columnName = Columns.NAME)
	private String name;

	@DatabaseField(columnName = Columns.ROOM_ID)
	private long roomID;

	@DatabaseField(columnName = Columns.CHANGED)
	private boolean changed;

	@DatabaseField(columnName = Columns.READY)
	private boolean ready;

	public Table(){

	}

	public long getId() {
		return id;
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

	public boolean isChanged() {
		return changed;
	}

	public void setChanged(boolean changed) {
		this.changed = changed;
	}

	public long getRoomID() {
		return roomID;
	}

	public void setRoomID(long roomID) {
		this.roomID = roomID;
	}

	public boolean isReady() {
		return ready;
	}

	public void setReady(boolean ready) {
		this.ready = ready;
	}

	/**
	 * Suffixes are found by stripping "name." from each order's table name. An order named exactly
	 * like the table leaves the whole name, which is removed once below. For table "5" with orders
	 * "5", "5.1" and "5.2", the suffixes are [5, 1, 2], reduced to [1, 2], so the result is "5.3".
	 * If no order is named "5.1", the result is "5.1" regardless of other suffixes.
	 */
	public static String getNextFreeName(Table table, List<Order> orders) {
		List<String> takenSufix = new ArrayList<>();
		boolean contains = false;
		for(Order o : orders){
			if(o.getTableName().equals(table.getName() + ".1"))
				contains = true;

			final String sufix = o.getTableName().replace(table.name + ".", "");
			takenSufix.add(sufix);
		}

		if(contains){
			takenSufix.remove(table.getName());
			// Only suffixes 1 through 19 are tried. If all of them are taken, the fixed fallback
			// string below is returned.
			for(int i = 1; i < 20; i++){
				final String newSufix = String.valueOf(i);
				if(!takenSufix.contains(newSufix)){
					return table.name + "." + newSufix;
				}
			}
			return "błąd";
		}
		else{
			return table.getName() + ".1";
		}
	}

	/**
	 * ready is not set here and stays false.
	 */
	public Table(long id, String name, long roomID) {
		this.id = id;
		this.roomID = roomID;
		this.name = name;
		this.changed = false;
	}
}
