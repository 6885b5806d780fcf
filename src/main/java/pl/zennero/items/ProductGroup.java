package pl.zennero.items;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import pl.zennero.dao.ProductGroupDao;

/**
 * Product group or sub-group read from the POS web service. The id comes from the server and is
 * the primary key; parentId is the id of the direct parent group.
 */
@DatabaseTable(daoClass = ProductGroupDao.class)
public class ProductGroup {

	public class Columns{
		public static final String ID = "id";
		public static final String PARENT_ID = "parentId";
	}

	@DatabaseField(columnName = Columns.ID, id = true)
	private long id;

	@DatabaseField(columnName = Columns.PARENT_ID)
	private long parentId;

	public ProductGroup() {
	}

	public long getParentId() {
		return parentId;
	}
}
