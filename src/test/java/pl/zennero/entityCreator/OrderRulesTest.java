/*
 * Tests the rules that order and bill building depend on. These are order numbering and free table
 * names, line positions, merging and prices, the round trip from an order to a Rachunek bill and
 * back, and what lookups return when rows are missing. Every test seeds the database first and
 * then reads ids, prices and names from it through pos and its DAOs.
 */
package pl.zennero.entityCreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static pl.zennero.Pos.names;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.zennero.Pos;
import pl.zennero.items.Order;
import pl.zennero.items.ProductForOrder;
import pl.zennero.items.Table;
import pl.zennero.itemsForApi.Rachunek;

/** The rules the order and bill jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {
    private Pos pos;

    @Before
    public void setUp() throws Exception {
        pos = new Pos();
        pos.seed();
    }

    @Test
    public void nextOrderNumberAndNextFreeTableName() throws Exception {
        List<Order> orders = new ArrayList<>();
        for (String name : new String[]{"5", "5.1", "5.3"}) {
            Order order = new Order(name, 7, "Sala główna");
            // The three orders get ids 1, 2 and 4, leaving a gap. With these ids the next number
            // is 3, so a rule of max + 1 would fail this assertion.
            order.setId(orders.size() == 2 ? 4 : orders.size() + 1);
            pos.orders.create(order);
            orders.add(order);
        }
        assertEquals(3L, (long) pos.orders.generateNextNumber());
        Table five = pos.tables.getTableByName("5");
        // With "5" and "5.1" taken the next free name is "5.2", even though "5.3" exists. With
        // only "5" taken it is "5.1".
        assertEquals("5.2", Table.getNextFreeName(five, orders));
        assertEquals("5.1", Table.getNextFreeName(five, orders.subList(0, 1)));
        // An order named "5.2" still finds its room through the table name "5".
        assertEquals("Sala główna", pos.orderCreator.createOrder("5.2", 7, new ArrayList<>(), "").getRoomName());
        assertEquals("5", Order.getTableName("5.3"));
        assertEquals("12", Order.getTableName("MC_12"));
    }

    @Test
    public void positionsMergeAndPrices() throws Exception {
        List<ProductForOrder> lines = Arrays.asList(pos.item(101, 1), pos.item(103, 1), pos.item(101, 1));
        for (ProductForOrder line : lines) {
            pos.items.add(line);
            // Once a line is added its position equals its id.
            assertEquals(line.getId(), line.getPosition());
        }
        // As the two assertions show, the third entry of the passed list gets position 3 and the
        // call returns 4.
        assertEquals(4, pos.items.setPosition(Arrays.asList(lines.get(2), lines.get(0), lines.get(1))));
        assertEquals(3, lines.get(1).getPosition());
        pos.items.addAddon(lines.get(1), pos.item(301, 1));
        pos.items.addAddon(lines.get(1), pos.item(302, 2));
        // Only the addons are counted: 1.63 × 1.23 + 2.44 × 1.23 = 5.0061.
        assertEquals("addon prices only", 1.63 * 1.23 + 2.44 * 1.23, pos.items.calculatePriceWithIngredients(lines.get(1)), 1e-9);
        // 2 × 6.5 × 1.23 + 8.13 × 1.23 = 25.9899. The addons added above are not part of this sum.
        assertEquals(6.5 * 1.23 * 2 + 8.13 * 1.23, Order.countPrice(lines), 1e-9);

        // The merge combines the two Espresso lines into one top-level line (parentID 0) with
        // amount 2.
        pos.items.mergeProductForOrders(lines);
        List<ProductForOrder> merged = pos.items.queryForEq("parentID", 0);
        assertEquals(Arrays.asList("Espresso", "Sok pomarańczowy"), names(merged));
        assertEquals(2, merged.get(0).getAmount(), 0);
    }

    @Test
    public void billFromOrderAndBack() throws Exception {
        ProductForOrder coffee = pos.item(102, 2);
        pos.items.add(coffee);
        pos.items.addAddon(coffee, pos.item(302, 1));
        ProductForOrder line = new ProductForOrder();
        line.setLine(true);
        pos.items.add(line);
        ProductForOrder soup = pos.item(104, 1);
        soup.setComment("bez śmietany");
        soup.setState(3);
        pos.items.add(soup);
        // The order's lines are a coffee with a syrup addon, a line marker and a soup with a
        // comment and state 3, so each of these properties has to survive the copy.
        Order order = pos.orderCreator.createOrder("5", 7, Arrays.asList(coffee, line, soup), "stały gość");
        assertEquals("state of the copied line", 3, pos.items.getProductsForOrder(order).get(2).getState());

        Rachunek bill = pos.rachunekCreator.createRachunek(order);
        assertEquals(2 * 12.0048 + 15.9948, bill.getKwota(), 1e-9);
        // The line marker becomes a bill entry with product id 0, placed between the two products.
        assertEquals(Arrays.asList(102L, 0L, 104L), Arrays.asList(bill.getTowary().get(0).getIdTowaru(),
                bill.getTowary().get(1).getIdTowaru(), bill.getTowary().get(2).getIdTowaru()));
        assertEquals(Arrays.asList("Syrop waniliowy"), bill.getTowary().get(0).getNazwyDodatkow());
        assertEquals(7, bill.getIdUżytkownika());
        // The soup keeps its own VAT rate of 8 on the bill.
        assertEquals("VAT % of the copied line", 8, bill.getTowary().get(2).getWartoscVat(), 0);

        // The bill needs an id before it can be turned back into an order.
        bill.setId(999);
        Order back = pos.orderCreator.createOrder(bill);
        assertEquals(bill.getKwota(), back.getPrice(), 1e-9);
        assertEquals("stały gość", back.getComment());
        List<ProductForOrder> backLines = pos.items.getProductsForOrder(back);
        // On the way back the marker becomes "kreska", and the comment and addon amount are
        // restored.
        assertEquals(Arrays.asList("Cappuccino", "kreska", "Żurek"), names(backLines));
        assertEquals("bez śmietany", backLines.get(2).getComment());
        ProductForOrder syrup = pos.items.getAddons(backLines.get(0)).get(0);
        assertEquals(302, syrup.getProductId());
        assertEquals(1, syrup.getAmount(), 0);
    }

    @Test
    public void missingRowsGiveAnEmptyNameFalseOrNoOrder() throws Exception {
        assertEquals("", pos.rooms.getRoomName(99));
        assertFalse(pos.groups.isParentGroup(1, 999));
        ProductForOrder coffee = pos.item(102, 1);
        pos.items.add(coffee);
        pos.items.addAddon(coffee, pos.item(302, 1));
        Rachunek bill = pos.rachunekCreator.createRachunek(pos.orderCreator.createOrder("5", 7, Arrays.asList(coffee), ""));
        // With addon product 302 deleted, the bill refers to a product that no longer exists
        // locally, so createOrder returns null.
        pos.products.deleteById(302L);
        assertNull("an add-on missing locally", pos.orderCreator.createOrder(bill));
    }
}
