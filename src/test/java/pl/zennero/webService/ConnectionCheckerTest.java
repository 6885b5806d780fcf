package pl.zennero.webService;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.zennero.Pos;
import pl.zennero.TestSupport;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ConnectionCheckerTest {

    /** A reachable server runs success; an unreachable one runs failure, then the loop reconnects. */
    @Test
    public void checkThenReconnect() throws Exception {
        Pos pos = new Pos();
        pos.direct("/fispos_ws/rest/mwapi/");
        List<String> runs = new ArrayList<>();
        pos.checker.checkAndExecute(() -> runs.add("success"), () -> runs.add("failure"));
        TestSupport.waitFor("check", () -> runs.size() == 1);

        // Stopped inside try so the finally restarts the server even if a wait times out.
        StandInServer.stop();
        try {
            pos.checker.checkAndExecute(() -> runs.add("success"), () -> runs.add("failure"));
            TestSupport.waitFor("failure", () -> runs.size() == 2);
            // Keeps the server down another second, so reconnect attempts in that time find it
            // unreachable.
            long retried = System.currentTimeMillis() + 1000;
            TestSupport.waitFor("a failed retry", () -> System.currentTimeMillis() > retried);
        } finally {
            TestSupport.startServer();
        }
        TestSupport.waitFor("reconnect", () -> runs.size() == 3 && pos.seen.events.size() >= 3);
        // Pausing half a second lets any extra run or event arrive before the exact-list asserts,
        // so a duplicate would fail them.
        long settled = System.currentTimeMillis() + 500;
        TestSupport.waitFor("nothing more", () -> System.currentTimeMillis() > settled);
        assertEquals(Arrays.asList("success", "failure", "success"), runs);
        assertEquals(Arrays.asList("open Przywracanie połączenia", "snackbar Przywrócono połączenie", "close"),
                pos.seen.events);
    }
}
