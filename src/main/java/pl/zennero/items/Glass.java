/*
 * ORMLite-mapped record for a glass tied to one product, stored through GlassDao and keyed by
 * productId. The Product constructor copies name, id, group id and weight and clears picked.
 * Drawable id, current weight and both background ids keep their zero defaults until set. The
 * drinkForOrder link has no DatabaseField, so it lives only in memory and is lost when a Glass is
 * read back from the database.
 */
package pl.zennero.items;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import pl.zennero.dao.GlassDao;

@DatabaseTable(daoClass = GlassDao.class)
public class Glass{

	@DatabaseField(columnName = Columns.NAME)
	private String name;

	@DatabaseField(columnName = Columns.DRAWABLE_ID)
	private int drawableId;

	@DatabaseField(columnName = Columns.IS_PICKED)
	private boolean picked;

	/**
	 * Marked id = true, so the product id is the primary key and there can be at most one stored
	 * glass per product.
	 */
	@DatabaseField(columnName = Columns.PRODUCT_ID, id = true)
	private long productId;

	@DatabaseField(columnName = Columns.GROUP_ID)
	private long groupId;

	@DatabaseField(columnName = Columns.WEIGHT)
	private int weight;

	@DatabaseField(columnName = Columns.CURRENT_WEIGHT)
	private int currentWeight;

	@DatabaseField(columnName = Columns.BACKGROUND)
	private int backgroundId;

	/**
	 * Uses a literal column name instead of a Columns constant. Renaming the column means editing
	 * this string directly.
	 */
	@DatabaseField(columnName = "blurredBackground")
	private int blurredBackgroundId;

	/**
	 * Not annotated, so it is never written to or loaded from the table.
	 */
	private ProductForOrder drinkForOrder;

	public Glass() {
	}

	/**
	 * Starts picked as false. Fields the Product does not supply stay zero.
	 */
	public Glass(Product t) {
		this.name = t.getName();
		this.picked = false;
		this.productId = t.getId();
		this.groupId = t.getProductGroupId();
		this.weight = t.getWeight();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getDrawableId() {
		return drawableId;
	}

	public void setDrawableId(int drawableId) {
		this.drawableId = drawableId;
	}

	public boolean isPicked() {
		return picked;
	}

	public void setPicked(boolean picked) {
		this.picked = picked;
	}

	public long getProductId() {
		return productId;
	}

	public void setProductId(long productId) {
		this.productId = productId;
	}

	public long getGroupId() {
		return groupId;
	}

	public void setGroupId(long groupId) {
		this.groupId = groupId;
	}

	public int getWeight() {
		return weight;
	}

	public void setWeight(int weight) {
		this.weight = weight;
	}

	public int getCurrentWeight() {
		return currentWeight;
	}

	public void setCurrentWeight(int currentWeight) {
		this.currentWeight = currentWeight;
	}

	public int getBackgroundId() {
		return backgroundId;
	}

	public void setBackgroundId(int backgroundId) {
		this.backgroundId = backgroundId;
	}

	public int getBlurredBackgroundId() {
		return blurredBackgroundId;
	}

	public void setBlurredBackgroundId(int blurredBackgroundId) {
		this.blurredBackgroundId = blurredBackgroundId;
	}

	public ProductForOrder getDrinkForOrder() {
		return drinkForOrder;
	}

	public void setDrinkForOrder(ProductForOrder drinkForOrder) {
		this.drinkForOrder = drinkForOrder;
	}

	/**
	 * Constants must stay compile-time strings because the DatabaseField annotations above
	 * reference them.
	 */
	public class Columns{
		public static final String NAME = "name";
		public static final String DRAWABLE_ID = "drawableId";
		public static final String IS_PICKED = "isPicked";
		public static final String PRODUCT_ID = "productId";
		public static final String GROUP_ID = "groupId";
		public static final String WEIGHT = "weight";
		public static final String CURRENT_WEIGHT = "currentWeight";
		public static final String BACKGROUND = "background";
	}
}
