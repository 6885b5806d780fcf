/*
 * Runs ApiConnector against the local server, with a new Pos for each test. billOnThePosServer
 * seeds products and builds an order from two products, an addon and a setLine(true) entry. It
 * turns the order into a Rachunek, then sends, prints and removes it while Seen records the
 * callbacks in order. posUsers checks login, a refused login, registration and the new user's
 * login through Runnables.
 */
package pl.zennero.dataControl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.zennero.Pos;
import pl.zennero.TestSupport;
import pl.zennero.coneydatabase.databaseHelper.callback.CCallback;
import pl.zennero.items.Order;
import pl.zennero.items.ProductForOrder;
import pl.zennero.items.User;
import pl.zennero.itemsForApi.Rachunek;

@RunWith(RobolectricTestRunner.class)
public class ApiConnectorTest {
    private Pos pos;

    @Before
    public void setUp() throws Exception {
        // Each Pos construction also calls TestSupport.startServer, so every test starts with the
        // server requested.
        pos = new Pos();
    }

    /** A bill built from a local order is sent, printed and removed on the POS server. */
    @Test
    public void billOnThePosServer() throws Exception {
        pos.seed();
        ProductForOrder coffee = pos.item(102, 2);
        pos.items.add(coffee);
        // The addon is attached to coffee rather than added as its own line. The Rachunek
        // therefore has three entries, and the first has [302] in getIdDodatków.
        pos.items.addAddon(coffee, pos.item(302, 1));
        ProductForOrder line = new ProductForOrder();
        line.setLine(true);
        pos.items.add(line);
        ProductForOrder soup = pos.item(104, 1);
        pos.items.add(soup);
        Order order = pos.orderCreator.createOrder("5", 7, Arrays.asList(coffee, line, soup), "");
        Rachunek bill = pos.rachunekCreator.createRachunek(order, "drukarka:9100");
        assertEquals("5", bill.getNumer());
        assertEquals(3, bill.getTowary().size());
        assertEquals(Arrays.asList(302L), bill.getTowary().get(0).getIdDodatków());
        assertTrue(bill.getTowary().get(1).isKreska());

        // A CCallback names the Seen method and its parameter types. "sent" takes a String and a
        // long, matching Seen.sent, which records "5/" plus the order id.
        CCallback<?> failed = new CCallback<>("failed", pos.seen);
        CCallback<?> sent = new CCallback<>("sent", pos.seen, String.class, long.class);
        pos.api.sendOrderToWebService(sent, failed, bill);
        // Each waitFor waits for one more recorded call before the next request is sent, so the
        // final list follows request order.
        TestSupport.waitFor("sent", () -> pos.seen.calls.size() == 1);
        pos.api.sendOrderToPrintWebService(bill, new CCallback<>("done", pos.seen), failed);
        TestSupport.waitFor("printed", () -> pos.seen.calls.size() == 2);
        pos.api.removeOrderFromWebService(order, new CCallback<>("done", pos.seen), failed);
        TestSupport.waitFor("removed", () -> pos.seen.calls.size() == 3);
        // Removing an order again and printing after removal must both end in failed. No success
        // callback is passed, so only failed can be recorded.
        pos.api.removeOrderFromWebService(order, null, failed);
        TestSupport.waitFor("removed again", () -> pos.seen.calls.size() == 4);
        pos.api.sendOrderToPrintWebService(bill, null, failed);
        TestSupport.waitFor("printed once removed", () -> pos.seen.calls.size() == 5);
        assertEquals(Arrays.asList("5/" + order.getId(), "done", "done", "failed", "failed"), pos.seen.calls);

        // With an empty number the server supplies one, so the check is only that digits come
        // before the slash and the order id comes after it.
        bill.setNumer("");
        pos.api.sendOrderToWebService(sent, failed, bill);
        TestSupport.waitFor("sent without a number", () -> pos.seen.calls.size() == 6);
        assertTrue(pos.seen.calls.get(5) + " has the server's number", ((String) pos.seen.calls.get(5)).matches("[0-9]+/" + order.getId()));
    }

    /** A POS user logs in, a wrong password fails, a new user registers and logs in. */
    @Test
    public void posUsers() {
        List<String> runs = new ArrayList<>();
        User user = new User("kierownik", "raporty1");
        // The lambda reads user.getId() when it runs, so "in 1" shows the id of the passed User
        // was 1 by the time onSuccess ran.
        pos.api.logIn(user, () -> runs.add("in " + user.getId()), () -> runs.add("refused"));
        TestSupport.waitFor("login", () -> runs.size() == 1);
        pos.api.logIn(new User("kierownik", "zle"), () -> runs.add("in"), () -> runs.add("refused"));
        TestSupport.waitFor("wrong password", () -> runs.size() == 2);
        User waiter = new User("kelner.pos", "tajne1", "Jan", "Kowalski");
        pos.api.register(waiter, () -> runs.add("registered"), () -> runs.add("failed"));
        TestSupport.waitFor("register", () -> runs.size() == 3);
        User again = new User("kelner.pos", "tajne1");
        // "in true" requires the id found by this login to equal the id waiter holds after
        // register.
        pos.api.logIn(again, () -> runs.add("in " + (again.getId() == waiter.getId())), () -> runs.add("refused"));
        TestSupport.waitFor("new user's login", () -> runs.size() == 4);
        assertEquals(Arrays.asList("in 1", "refused", "registered", "in true"), runs);
    }
}
