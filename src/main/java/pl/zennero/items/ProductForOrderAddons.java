/*
 * ORMLite row linking one product-for-order entry, by its id, to an addon identified by an API id,
 * together with the addon's amount. Rows are stored through ProductForOrderAddonsDao. The primary
 * key is generated by the database, so the three-argument constructor leaves id at zero until the
 * row is created.
 */
package pl.zennero.items;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import pl.zennero.dao.ProductForOrderAddonsDao;

@DatabaseTable(daoClass = ProductForOrderAddonsDao.class)
public class ProductForOrderAddons{
	public class Columns{
		public static final String ID = "id";
		public static final String PRODUCT_FOR_ORDER_ID = "productforOrderId";
		public static final String ADDON_API_ID = "addonApiId";
		public static final String AMOUNT = "amount";
	}

	/**
	 * generatedId means the database assigns this value on insert. Values set in code before
	 * creation are not used as the key.
	 */
	@DatabaseField(columnName = Columns.ID, generatedId = true)
	long id;

	@DatabaseField(columnName = Columns.PRODUCT_FOR_ORDER_ID)
	long productForOrderId;

	@DatabaseField(columnName = Columns.ADDON_API_ID)
	long addonApiId;

	@DatabaseField(columnName = Columns.AMOUNT)
	double amount;

	public ProductForOrderAddons() {
	}

	/**
	 * The id is not set here. It is filled in by the database when the row is created.
	 */
	public ProductForOrderAddons(long productForOrderId, long apiId, double amount) {
		this.productForOrderId = productForOrderId;
		this.addonApiId = apiId;
		this.amount = amount;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getProductForOrderId() {
		return productForOrderId;
	}

	public void setProductForOrderId(long productForOrderId) {
		this.productForOrderId = productForOrderId;
	}

	public long getAddonApiId() {
		return addonApiId;
	}

	public void setAddonApiId(long addonApiId) {
		this.addonApiId = addonApiId;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}
}
