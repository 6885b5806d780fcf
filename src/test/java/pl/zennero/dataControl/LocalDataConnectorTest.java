/*
 * Checks the local side of order handling against seeded data. It covers building orders from
 * working lines, at a table and from a Rachunek bill or its header, and removing one bill's lines
 * by number. A second test covers Cleaner's reset of the working order and the remove methods that
 * empty every table and clear the sync time and order id from the prefs. Order prices are checked
 * against gross figures worked out from the seeded products.
 */
package pl.zennero.dataControl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static pl.zennero.Pos.count;
import static pl.zennero.Pos.names;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import pl.zennero.Information.Commands;
import pl.zennero.Pos;
import pl.zennero.TestSupport;
import pl.zennero.items.Order;
import pl.zennero.items.Product;
import pl.zennero.items.ProductForOrder;
import pl.zennero.items.ProductForOrderAddons;
import pl.zennero.itemsForApi.Rachunek;
import pl.zennero.itemsForApi.TowarDoRachunku;
import pl.zennero.utlis.Cleaner;

@RunWith(RobolectricTestRunner.class)
public class LocalDataConnectorTest {
    private Pos pos;

    @Before
    public void setUp() throws Exception {
        pos = new Pos();
        // The seeded products, tables and rooms supply every id, name and price asserted below.
        pos.seed();
    }

    /** Orders from the working lines (with addons), at a table, from a bill and its header. */
    @Test
    public void localOrders() throws Exception {
        ProductForOrder coffee = pos.item(102, 2);
        pos.items.add(coffee);
        pos.items.addAddon(coffee, pos.item(301, 1));
        ProductForOrder soup = pos.item(104, 1);
        pos.items.add(soup);

        // The first order gets id 1. Its price is 2 × 12.0048 + 15.9948 = 40.0044.
        Order taken = pos.orderCreator.createOrder(7, Arrays.asList(coffee, soup), "na wynos");
        assertEquals(1, taken.getId());
        assertEquals(2 * 12.0048 + 15.9948, taken.getPrice(), 1e-9);
        // The table name "5" leads to its room, whose name is copied onto the order.
        Order atTable = pos.orderCreator.createOrder("5", 7, Arrays.asList(coffee, soup), "");
        assertEquals("Sala główna", atTable.getRoomName());
        List<ProductForOrder> lines = pos.items.getProductsForOrder(atTable);
        assertEquals(2, lines.size());
        assertEquals("Mleko", pos.items.getAddons(lines.get(0)).get(0).getName());
        // The copied addon carries the new order's id, which is how getAddons finds it under that
        // order.
        assertEquals(atTable.getId(), pos.items.getAddons(lines.get(0)).get(0).getOrderID());

        Rachunek bill = new Rachunek();
        bill.setNumer("5.1");
        bill.setId(900);
        // The bill has three entries: product 101 at net 10 with addon 301, a kreska entry, and 2
        // × product 105 at net 20.
        bill.getTowary().add(towar(101, 1, 10.0, 301L));
        TowarDoRachunku kreska = new TowarDoRachunku();
        kreska.setKreska(true);
        bill.getTowary().add(kreska);
        bill.getTowary().add(towar(105, 2, 20.0));
        assertTrue(pos.local.saveOrderInLocalDB(bill));
        Order saved = pos.orders.queryForId(900L);
        // The expected 55.5 is 10 × 1.23 + 2 × 20 × 1.08, so the addon adds nothing to the stored
        // price.
        assertEquals(12.3 + 2 * 21.6, saved.getPrice(), 1e-9);
        // The kreska entry is stored as a line named "kreska" and keeps its place between the two
        // products.
        assertEquals(Arrays.asList("Espresso", "kreska", "Pierogi ruskie"), names(pos.items.getProductsForOrder(saved)));
        assertEquals(1, pos.items.getAddons(pos.items.getProductsForOrder(saved).get(0)).size());

        Rachunek header = new Rachunek();
        header.setNumer("9.1");
        // "9.1" resolves to table 9, which the seed does not contain, so the header is refused.
        // "MC_4" resolves to table 4.
        assertFalse("no table 9", pos.local.saveOrderHeaderInLocalDB(header));
        header.setNumer("MC_4");
        header.setId(901);
        header.setKwota(33.5);
        assertTrue(pos.local.saveOrderHeaderInLocalDB(header));
        // A header carries no items, so its kwota is stored directly as the order price.
        assertEquals(33.5, pos.orders.queryForId(901L).getPrice(), 0);

        // Removing by the number "5.1" deletes only the lines of order 900. The three lines of the
        // table-5 order (coffee, its addon and soup) remain.
        pos.local.removeProductsForSpecificOrder("5.1");
        assertEquals(0, pos.items.queryForEq("orderId", 900L).size());
        assertEquals(3, pos.items.queryForEq("orderId", atTable.getId()).size());
    }

    /** Cleaner resets the working order; the remove methods empty every table, with messages. */
    @Test
    public void clearingLocalData() throws Exception {
        // Both keys are set so the removals below can be seen deleting them.
        pos.prefs.edit().putLong(Commands.SYNCHRO_TIME, 5).putLong(Commands.ORDER_ID, 3).apply();
        ProductForOrder coffee = pos.item(102, 2);
        pos.items.add(coffee);
        pos.itemAddons.create(new ProductForOrderAddons(coffee.getId(), 301, 1));
        // Product amounts of 2 and 1 are stored so the test can check that Cleaner resets them to
        // 0.
        pos.products.update(withAmount(102, 2));
        ProductForOrder juice = pos.item(103, 1);
        pos.items.add(juice);
        Order order = pos.orderCreator.createOrder(7, Arrays.asList(juice), "");
        pos.products.update(withAmount(103, 1));

        // Cleaner keeps the lines belonging to the given order, deletes every addon row and sets
        // both product amounts back to 0. One line remains.
        Cleaner.clearOrders(order.getId(), pos.items, pos.itemAddons, pos.products);
        assertEquals("the order's line stays", 1, pos.items.countOf());
        assertEquals(0, pos.itemAddons.countOf());
        assertEquals(0, pos.products.queryForId(102L).getAmount(), 0);
        assertEquals(0, pos.products.queryForId(103L).getAmount(), 0);

        pos.local.removeOrdersWithProductsFromLocalDB();
        pos.local.removeOrdersFromLocalDB();
        pos.local.removeTablesFromLocalDB(true);
        pos.local.removeRoomsFromLocalDB(true);
        pos.local.removeAddonsFromLocalDB(true);
        pos.local.removeGroupFromLocalDB(true);
        pos.local.removeProductsFromLocalDB(true);
        // Seven removal calls record six events, because the two order removals record none. The
        // group removal's "close" lands between the groups and products snackbars.
        TestSupport.waitFor("removals", () -> pos.seen.events.size() == 6);
        assertEquals(Arrays.asList("snackbar Usunięto stoły", "snackbar Usunięto sale", "snackbar Usunięto dodatki",
                "snackbar Usunięto grupy", "close", "snackbar Usunięto produkty"), pos.seen.events);
        for (com.j256.ormlite.dao.Dao<?, ?> dao : Arrays.asList(pos.orders, pos.items, pos.tables, pos.rooms,
                pos.addons, pos.groups, pos.products)) {
            assertEquals(dao.getDataClass().getSimpleName(), 0, count(dao));
        }
        assertFalse(pos.prefs.contains(Commands.SYNCHRO_TIME));
        assertFalse(pos.prefs.contains(Commands.ORDER_ID));
    }

    /**
     * Loads the product and sets its amount in memory only. The caller writes it back with update.
     */
    private Product withAmount(long id, double amount) throws Exception {
        Product product = pos.products.queryForId(id);
        product.setAmount(amount);
        return product;
    }

    /**
     * Each addon id is added with an amount of 1.0 at the same index, which keeps the two lists
     * the same length.
     */
    static TowarDoRachunku towar(long id, double ilosc, double netto, Long... addonIds) {
        TowarDoRachunku towar = new TowarDoRachunku();
        towar.setIdTowaru(id);
        towar.setIlosc(ilosc);
        towar.setNetto(netto);
        for (Long addon : addonIds) {
            towar.getIdDodatków().add(addon);
            towar.getIloscDodatku().add(1.0);
        }
        return towar;
    }
}
