package pl.zennero.items;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import pl.zennero.dao.ProductDao;

/**
 * Product read from the POS web service (towary, szklanki). The id comes from the server and is the
 * primary key, so saving a product again with createOrUpdate replaces the stored row. price is the
 * net price and vat the VAT percent.
 */
@DatabaseTable(daoClass = ProductDao.class)
public class Product {

	public class Columns{
		public static final String ID = "id";
		public static final String NAME = "name";
		public static final String PRODUCT_GROUP_ID = "productGroupId";
		public static final String PRICE = "price";
		public static final String VAT = "vat";
		public static final String TYPE = "type";
		public static final String AMOUNT = "amount";
		public static final String WEIGHT = "weight";
	}

	@DatabaseField(columnName = Columns.ID, id = true)
	private long id;

	@DatabaseField(columnName = Columns.NAME)
	private String name;

	@DatabaseField(columnName = Columns.PRODUCT_GROUP_ID)
	private long productGroupId;

	@DatabaseField(columnName = Columns.PRICE)
	private double price;

	@DatabaseField(columnName = Columns.VAT)
	private int vat;

	@DatabaseField(columnName = Columns.TYPE)
	private String type;

	/**
	 * Amount picked in the current order; Cleaner resets it to 0.
	 */
	@DatabaseField(columnName = Columns.AMOUNT)
	private double amount;

	@DatabaseField(columnName = Columns.WEIGHT)
	private int weight;

	public Product() {
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public long getProductGroupId() {
		return productGroupId;
	}

	public double getPrice() {
		return price;
	}

	public int getVat() {
		return vat;
	}

	public String getType() {
		return type;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public int getWeight() {
		return weight;
	}
}
