/*
 * Checks AsyncDataBaseConnector on Robolectric. Three rooms are stored; one connector runs
 * queryForAll into a CCallback naming Seen.got, and another runs getRoomName(3) into a lambda.
 * waitFor drives the main looper until both have delivered. A query that throws is then run while
 * crashes are recorded, to show it neither crashes a thread nor calls its callback.
 */
package pl.zennero.coneydatabase;

import static org.junit.Assert.assertEquals;

import android.os.AsyncTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import pl.zennero.Pos;
import pl.zennero.TestSupport;
import pl.zennero.coneydatabase.databaseHelper.AsyncDataBaseConnector;
import pl.zennero.coneydatabase.databaseHelper.callback.CCallback;
import pl.zennero.items.Room;

@RunWith(RobolectricTestRunner.class)
public class AsyncDataBaseConnectorTest {

    /** A background query hands its rows to a CCallback and to a DataCallback on the main thread; a failing one crashes nothing and calls neither. */
    @Test
    public void queryHandsResultToCallbacks() throws Exception {
        Pos pos = new Pos();
        for (String name : new String[]{"Sala główna", "Ogródek", "Taras"}) {
            Room room = new Room();
            // countOf() + 1 gives ids 1, 2 and 3 in loop order, so "Taras" has id 3, the id
            // getRoomName(3) is asked for.
            room.setId(pos.rooms.countOf() + 1);
            room.setName(name);
            pos.rooms.create(room);
        }
        new AsyncDataBaseConnector(() -> pos.rooms.queryForAll(), new CCallback<>("got", pos.seen, Object.class)).execute();
        List<Object> passed = new ArrayList<>();
        new AsyncDataBaseConnector(() -> pos.rooms.getRoomName(3), data -> passed.add(data)).execute();
        // Results are delivered on the paused main looper, so they appear only while waitFor idles
        // it.
        TestSupport.waitFor("both callbacks", () -> pos.seen.calls.size() == 1 && passed.size() == 1);
        assertEquals(3, ((List<?>) pos.seen.calls.get(0)).size());
        assertEquals("Taras", passed.get(0));

        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        // The previous handler is saved and restored in finally, so the recorder does not stay
        // installed for later tests.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            AsyncDataBaseConnector failing = new AsyncDataBaseConnector(() -> {
                throw new SQLException("no such table");
            }, data -> passed.add(data));
            failing.execute();
            // settled is fixed before waiting begins. Requiring 300 ms to pass as well as FINISHED
            // gives a late callback or crash time to show up before the assertions.
            long settled = System.currentTimeMillis() + 300;
            TestSupport.waitFor("the failed query", () -> failing.getStatus() == AsyncTask.Status.FINISHED
                    && System.currentTimeMillis() > settled);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        assertEquals("no crash, no callback", Arrays.asList(), crashes);
        // The one entry is "Taras" from the earlier query; the failing task added nothing.
        assertEquals(1, passed.size());
    }
}
