/*
 * Turns item lists, or bills received as Rachunek objects, into stored orders by writing an Order
 * row plus one ProductForOrder row per item through the injected DAOs. The two list-based
 * createOrder methods copy only top-level items, then copy each item's add-ons and point them at
 * the new parent row and order. The bill-based createOrder checks that the bill's table exists
 * locally, rebuilds each item and its add-ons from stored products, and sums the price.
 * createOrderHeader fills only the Order fields from the bill and writes nothing. Writes are not
 * rolled back, so a failure part-way leaves the rows already created.
 */
package pl.zennero.entityCreator;

import android.util.Log;

import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;

import pl.zennero.dao.OrderDao;
import pl.zennero.dao.ProductDao;
import pl.zennero.dao.ProductForOrderDao;
import pl.zennero.dao.RoomDao;
import pl.zennero.dao.TableDao;
import pl.zennero.items.Order;
import pl.zennero.items.Product;
import pl.zennero.items.ProductForOrder;
import pl.zennero.items.Table;
import pl.zennero.itemsForApi.Rachunek;
import pl.zennero.itemsForApi.TowarDoRachunku;

public class OrderCreator {
    private RoomDao roomDao;
    private TableDao tableDao;
    private OrderDao orderDao;
    private ProductForOrderDao productForOrderDao;
    private ProductDao productDao;

    @Inject
    public OrderCreator(RoomDao roomDao, TableDao tableDao, OrderDao orderDao,
                        ProductForOrderDao productForOrderDao, ProductDao productDao) {
        this.roomDao = roomDao;
        this.tableDao = tableDao;
        this.orderDao = orderDao;
        this.productForOrderDao = productForOrderDao;
        this.productDao = productDao;
    }

    /**
     * Numbers the order via orderDao.generateNextNumber and stamps the start time with the current
     * clock before saving. A SQLException is only printed, and the order is still returned,
     * possibly with only some of its items stored.
     */
    public Order createOrder(long author, List<ProductForOrder> products, String orderComment) {
        for (ProductForOrder p : products)
            Log.d("APP", "P: " + p.getName() + " " + p.getPriceNetto() + "  " + p.getAmount());
        Order order = new Order(author);
        order.setComment(orderComment);
        order.setId(orderDao.generateNextNumber());
        order.setStartTime(System.currentTimeMillis());
        order.setPrice(Order.countPrice(products));
        try {
            orderDao.create(order);
            for (ProductForOrder p : products) {
                // Add-ons, which have a non-zero parentID, are skipped at this level because they
                // are copied below under their parent; copying them here too would store them
                // twice.
                if (p.getParentID() == 0L) {
                    ProductForOrder temp = new ProductForOrder(p);
                    temp.setOrderID(order.getId());
                    productForOrderDao.create(temp);
                    // Add-ons are looked up by the source item p but stored with parentID
                    // temp.getId(), which relies on the preceding create having set temp's id.
                    for (ProductForOrder addon : productForOrderDao.getAddons(p)) {
                        ProductForOrder tempAdd = new ProductForOrder(addon);
                        tempAdd.setOrderID(order.getId());
                        tempAdd.setParentID(temp.getId());
                        productForOrderDao.create(tempAdd);
                    }
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return order;
    }

    /**
     * Uses the current time in milliseconds as the order id instead of a generated number. An
     * empty tableName means there is no table and gives an empty room name. Otherwise the name is
     * passed through Order.getTableName, the table is looked up by the result, and that table's
     * room name is stored on the order.
     */
    public Order createOrder(String tableName, long author, List<ProductForOrder> products, String orderComment) {

        String roomName;
        if (tableName.isEmpty()) roomName = "";
        else
            roomName = roomDao.getRoomName(tableDao.getTableByName(Order.getTableName(tableName)).getRoomID());
        Order order = new Order(tableName, author, roomName);
        order.setPrice(Order.countPrice(products));
        order.setComment(orderComment);
        order.setId(System.currentTimeMillis());
        try {
            orderDao.create(order);
            for (ProductForOrder p : products) {
                if (p.getParentID() == 0L) {
                    ProductForOrder temp = new ProductForOrder(p);
                    temp.setOrderID(order.getId());
                    productForOrderDao.create(temp);
                    for (ProductForOrder addon : productForOrderDao.getAddons(p)) {
                        ProductForOrder tempAdd = new ProductForOrder(addon);
                        tempAdd.setOrderID(order.getId());
                        tempAdd.setParentID(temp.getId());
                        productForOrderDao.create(tempAdd);
                    }
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return order;
    }

    /**
     * Returns null when the bill's table is unknown, a referenced product or add-on is missing
     * locally, or a lookup or write fails. Numbers starting with "MC" skip the table check.
     */
    public Order createOrder(Rachunek rachunek) {
        Order order = new Order();
        if (!rachunek.getNumer().startsWith("MC")) {
            try {
                Table table = tableDao.queryBuilder().where().eq("name", Order.getTableName(rachunek.getNumer())).queryForFirst();
                if (table == null) {
                    Log.d("app", "brak stolika");
                    return null;
                }
            } catch (SQLException e) {
                e.printStackTrace();
                return null;
            }
        }

        order.setTableName(rachunek.getNumer());
        order.setAuthor(rachunek.getIdUżytkownika());
        order.setInitialTime(rachunek.getCzasRachWstepny());
        order.setStartTime(rachunek.getCzasRozpoczecia());
        order.setId(rachunek.getId());
        order.setComment(rachunek.getUwaga());
        double price = 0.;
        try {
            order.setComment(rachunek.getUwaga());
            // Position i is the bill's index, so product rows and separator rows keep the bill's
            // order; add-on rows get no position.
            for (int i = 0; i < rachunek.getTowary().size(); i++) {
                TowarDoRachunku t = rachunek.getTowary().get(i);
                // A null note is replaced by an empty string before it is copied onto the item.
                if (t.getUwaga() == null) t.setUwaga("");
                if (!t.isKreska()) {

                    Product product = productDao.queryForId(t.getIdTowaru());
                    if (product == null) {
                        return null;
                    }
                    ProductForOrder p = new ProductForOrder(product);
                    p.setAmount(t.getIlosc());
                    p.setPriceNetto(t.getNetto());
                    // The gross price is the net price plus the VAT percentage; for example, netto
                    // 10.0 with VAT 23 gives 10 + 10*23/100 = 12.3.
                    p.setPrice(t.getNetto() + t.getNetto() * product.getVat() / 100.);
                    p.setComment(t.getUwaga());
                    p.setOrderID(order.getId());
                    p.setPosition(i);
                    p.setDiscount(t.getRabat());
                    p.setDiscountBlock(t.isBlokadaRabatu());
                    p.setFromState(t.isSciaganieZeStanu());
                    p.setPrintedOnKitchen(t.isWydrukowaneNaKuchnie());
                    p.setStateId(t.getStatusId());
                    p.setVatValue(t.getWartoscVat());
                    // Only main items add to the total: add-ons are priced at 0 and separator
                    // lines are never counted.
                    price += p.getFullPrice();
                    productForOrderDao.create(p);
                    // Add-on ids and amounts are parallel lists read by the same index j, so the
                    // amount list needs at least as many entries as the id list.
                    for (int j = 0; j < t.getIdDodatków().size(); j++) {
                        long id = t.getIdDodatków().get(j);
                        Double amount = t.getIloscDodatku().get(j);
                        Product addon = productDao.queryForId(id);
                        if (addon == null) {
                            return null;
                        }
                        ProductForOrder a = new ProductForOrder(addon);
                        a.setPrice(0.);
                        // p.getId() is read after p was created, so each add-on points at the
                        // stored row of its parent item.
                        a.setParentID(p.getId());
                        a.setAmount(amount);
                        a.setOrderID(order.getId());
                        productForOrderDao.create(a);
                    }
                } else {
                    // A separator entry becomes a line row named "kreska" that carries no product
                    // data, only its position and the order id.
                    ProductForOrder line = new ProductForOrder();
                    line.setLine(true);
                    line.setName("kreska");
                    line.setSelected(false);
                    line.setPosition(i);
                    line.setOrderID(order.getId());
                    productForOrderDao.create(line);
                }
            }
            // The total is set only after every item has been written; any early return above
            // yields null instead.
            order.setPrice(price);
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
        return order;

    }

    /**
     * Header only: no item rows are written, and the price is taken directly from the bill amount.
     * The same table rule as createOrder(Rachunek) applies, so the result is null when the table
     * is unknown or its lookup fails.
     */
    public Order createOrderHeader(Rachunek rachunek) {
        Order order = new Order();

        // All fields are filled before the table check, and that check may then replace the whole
        // result with null.
        order.setTableName(rachunek.getNumer());
        order.setPrice(rachunek.getKwota());
        order.setReady(rachunek.isJestGotowy());
        order.setId(rachunek.getId());
        order.setComment(rachunek.getUwaga());
        order.setAuthor(rachunek.getIdUżytkownika());
        order.setStartTime(rachunek.getCzasRozpoczecia());
        order.setInitialTime(rachunek.getCzasRachWstepny());
        if (!rachunek.getNumer().startsWith("MC")) {
            try {
                Table table = tableDao.queryBuilder().where().eq("name", Order.getTableName(rachunek.getNumer())).queryForFirst();
                if (table == null) {
                    Log.d("app", "brak stolika");
                    order = null;
                }
            } catch (SQLException e) {
                e.printStackTrace();
                order = null;
            }
        }
        return order;
    }
}
