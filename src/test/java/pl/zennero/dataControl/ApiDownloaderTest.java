/*
 * Checks what the downloader stores in the local DAOs and which events it records in pos.seen
 * while it downloads from the server. The downloads finish asynchronously, so each phase starts
 * its calls and then polls TestSupport.waitFor until a condition on the recorded events or the
 * table counts holds, and only then asserts. Events are cleared between phases so that each wait
 * counts only its own calls. The last test stops the server partway through and restarts it in a
 * finally block, so the tests that follow still find it running.
 */
package pl.zennero.dataControl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.zennero.Pos.count;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.zennero.Information.Commands;
import pl.zennero.Information.Informer;
import pl.zennero.Pos;
import pl.zennero.TestSupport;
import pl.zennero.coneydatabase.databaseHelper.callback.CCallback;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ApiDownloaderTest {
    private Pos pos;

    @Before
    public void setUp() throws Exception {
        // Each test gets a new Pos, so the prefs, the DAOs and the recorded events start fresh.
        pos = new Pos();
    }

    /** The waiter sync fills the database (products changed since the last sync), then single fetches. */
    @Test
    public void waiterSyncThenSingleFetches() throws Exception {
        // The last sync time is set one hour back (3_600_000 ms), so the waiter sync should fetch
        // only the products changed since then. The assertion that expects two products depends on
        // this window.
        long lastSync = System.currentTimeMillis() - 3_600_000;
        pos.prefs.edit().putLong(Commands.SYNCHRO_TIME, lastSync).apply();
        pos.downloader.downloadAllForMobileWaiter(pos.messenger, true);
        TestSupport.waitFor("waiter sync", () -> pos.seen.events.contains("close"));
        // The expected list fixes both the steps and their order: groups, products, addons,
        // tables, then the success snackbar, then "close".
        assertEquals(Arrays.asList("open Synchronizacja danych", "update Pobieranie grup", "update Pobieranie produktów",
                "update Pobieranie dodatków", "update Pobieranie stołów", "snackbar Zaktualizowano wszystkie dane", "close"),
                pos.seen.events);
        assertEquals(6, pos.groups.countOf());
        // The sync filters products by change time but stores the other tables in full.
        assertEquals("only Espresso and Żurek changed in the last hour", 2, pos.products.countOf());
        assertEquals(3, pos.addons.countOf());
        assertEquals(2, pos.rooms.countOf());
        assertEquals(4, pos.tables.countOf());
        // Table "O1" must point at a room that was stored in the same sync, so rooms have to be
        // saved before their tables.
        assertEquals("Ogródek", pos.rooms.getRoomName(pos.tables.getTableByName("O1").getRoomID()));
        // A successful sync must move the stored sync time past the value set above.
        assertTrue(Informer.getLastSynchroTime(pos.prefs) > lastSync);

        pos.seen.events.clear();
        pos.downloader.getAllProductsFromApi(true);
        pos.downloader.getSubGroupsFromApi(true);
        pos.downloader.getUsersFromApi(new CCallback<>("done", pos.seen), new CCallback<>("failed", pos.seen));
        // The three calls finish independently, so the wait checks the user callback and both
        // counts together. Products grow from 2 to 7 and groups drop from 6 to 3 once the
        // sub-groups fetch has stored its rows.
        TestSupport.waitFor("all products, sub-groups, users", () -> pos.seen.calls.contains("done")
                && count(pos.products) == 7 && count(pos.groups) == 3 && pos.seen.events.size() == 3);
        assertEquals(1, pos.users.queryForEq("login", "kierownik").size());
        assertTrue(pos.seen.events.contains("update Pobrano produkty, trwa zapis do bazy"));

        pos.seen.events.clear();
        // Rooms and tables are emptied first, so the 4 tables and 2 rooms found afterwards can
        // only come from the fetches below.
        pos.rooms.deleteAll();
        pos.tables.deleteAll();
        pos.downloader.getGroupsFromApi(true);
        pos.downloader.getProductsFromApi(true);
        pos.downloader.getAddonsFromApi(true);
        pos.downloader.getRoomsFromApi(true);
        // The four calls record five "close" events between them. The wait counts those events
        // instead of checking their order.
        TestSupport.waitFor("groups, products, addons, rooms and tables", () -> count(pos.groups) == 6
                && count(pos.tables) == 4 && pos.seen.events.stream().filter("close"::equals).count() == 5);
        assertEquals(2, pos.rooms.countOf());

        pos.seen.events.clear();
        pos.direct("/brak/");
        // With pos.direct("/brak/") in effect the sync fails after its first step. Only the groups
        // update and the failure snackbar are recorded, and with false passed no "open" event
        // appears.
        pos.downloader.downloadAllForMobileWaiter(pos.messenger, false);
        TestSupport.waitFor("failed sync", () -> pos.seen.events.size() == 2);
        assertEquals(Arrays.asList("update Pobieranie grup", "snackbar Nie udało się pobrać danych"), pos.seen.events);
    }

    /** The composer sync stores glasses with their drawable ids, products, sub-groups, addons. */
    @Test
    public void composerSyncThenItsFailure() throws Exception {
        // runs records which callback fired and in what order, across both composer syncs and the
        // lone glasses fetch.
        List<String> runs = new ArrayList<>();
        // The lists are matched to the glasses by position. Glass 202 gets drawable id 12 from the
        // first list, and glass 203 gets blurred background id 23 from the second list.
        pos.downloader.downloadAllForMobileComposer(Arrays.asList(11, 12, 13), Arrays.asList(21, 22, 23),
                Arrays.asList(31, 32, 33), () -> runs.add("success"), () -> runs.add("failure"));
        TestSupport.waitFor("composer sync", () -> runs.size() == 1 && count(pos.products) == 10);
        assertEquals(Arrays.asList("success"), runs);
        assertEquals(3, pos.glasses.countOf());
        assertEquals(12, pos.glasses.queryForId(202L).getDrawableId());
        assertEquals(23, pos.glasses.queryForId(203L).getBlurredBackgroundId());
        assertEquals(500, pos.glasses.queryForId(202L).getWeight());
        // The composer sync stores only the sub-groups, so the waiter sync's 6 groups do not
        // appear here.
        assertEquals("sub-groups only", 3, pos.groups.countOf());
        assertEquals(3, pos.addons.countOf());
        pos.glasses.deleteAll();
        // Fetching the glasses alone with the ids 41 to 43 shows that the drawable id comes from
        // the list passed in: glass 201 now has 41 instead of 11.
        pos.downloader.getGlassesFromApi(true, Arrays.asList(41, 42, 43), () -> runs.add("glasses"));
        TestSupport.waitFor("glasses alone", () -> count(pos.glasses) == 3);
        assertEquals(41, pos.glasses.queryForId(201L).getDrawableId());

        pos.direct("/brak/");
        pos.downloader.downloadAllForMobileComposer(Arrays.asList(11, 12, 13), Arrays.asList(21, 22, 23),
                Arrays.asList(31, 32, 33), () -> runs.add("success"), () -> runs.add("failure"));
        TestSupport.waitFor("composer failure", () -> runs.size() == 3);
        // The failing sync runs only its failure callback, which is appended after the earlier two
        // entries.
        assertEquals(Arrays.asList("success", "glasses", "failure"), runs);
    }

    /** A request that fails in transport keeps the last sync time, and a tables step failing after the rooms is reported. */
    @Test
    public void failedRequestsKeepTheSyncTimeAndAreReported() throws Exception {
        pos.direct("/fispos_ws/rest/mwapi/");
        // The sync time is set to a known value (1000) so the test can check later that failed
        // requests leave it unchanged.
        pos.prefs.edit().putLong(Commands.SYNCHRO_TIME, 1000L).apply();
        pos.downloader.getRoomsFromApi(true);
        long end = System.currentTimeMillis() + 20_000;
        // The main looper stays idle until the rooms answer posts work to it. The loop waits for
        // that moment (at most 20 s) so the server can be stopped between the rooms step and the
        // tables step that follows it.
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
        // With the server stopped, the tables request and both products requests fail in
        // transport.
        StandInServer.stop();
        try {
            pos.downloader.getProductsFromApi();
            pos.downloader.getProductsFromApi(true);
            // The wait expects exactly two snackbars, and the assertion below requires one of them
            // to be the tables failure.
            TestSupport.waitFor("the tables' and the products' snackbars",
                    () -> pos.seen.events.stream().filter(e -> e.startsWith("snackbar")).count() == 2);
        } finally {
            // The server is restarted in finally, so a timed-out wait does not leave it down for
            // the next tests.
            TestSupport.startServer();
        }
        assertEquals(1000L, Informer.getLastSynchroTime(pos.prefs));
        assertTrue(pos.seen.events.stream().anyMatch(e -> e.startsWith("snackbar Nie udało się zaktualizować stolików")));
    }
}
