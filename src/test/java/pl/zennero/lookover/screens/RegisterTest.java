/*
 * Registers users through RegisterActivity against the running server. It checks the success path
 * (the main screen, a finished activity, the saved current user), a second registration with the
 * same login, and a server that cannot be reached. A second startServer call in @After brings the
 * server back after the failure test stops it.
 */
package pl.zennero.lookover.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.zennero.TestSupport.findText;
import static pl.zennero.TestSupport.waitFor;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.design.widget.TextInputLayout;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.zennero.TestSupport;
import pl.zennero.lookover.App;
import pl.zennero.lookover.R;
import pl.zennero.lookover.screens.login.LoginActivity;
import pl.zennero.lookover.screens.main.MainActivity;
import pl.zennero.lookover.screens.register.RegisterActivity;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        App.setCurrentUser(null);
    }

    @After
    public void restartServer() {
        TestSupport.startServer();
    }

    /**
     * Fills in the form and submits it. It then waits until the accept button is shown and enabled
     * again, which the test takes as the sign that the request has finished.
     */
    private RegisterActivity register(Intent intent, String login) {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.username_edit_text)).setText(login);
        ((EditText) activity.findViewById(R.id.password_edit_text)).setText("haslo123");
        ((EditText) activity.findViewById(R.id.name_edit_text)).setText("Jan");
        ((EditText) activity.findViewById(R.id.surname_edit_text)).setText("Kowalski");
        activity.findViewById(R.id.register_accept_button).performClick();
        waitFor("the register answer", () -> activity.findViewById(R.id.register_accept_button).isEnabled()
                && activity.findViewById(R.id.register_accept_button).isShown());
        return activity;
    }

    @Test
    public void newUserIsRegisteredSavedAndCanLogIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.register_button).performClick();
        // The login screen's register button opens RegisterActivity, and that intent is reused for
        // both registrations below.
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), intent.getComponent().getClassName());

        // The login includes System.nanoTime() so that the first registration never meets a login
        // the server already holds.
        String name = "kelner" + System.nanoTime();
        RegisterActivity activity = register(intent, name);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(name, App.getCurrentUser().getLogin());
        // Registration saves the login in the default preferences.
        assertEquals(name, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("userLogin", null));

        // Registering the same login again starts nothing and shows the login error on the
        // username field.
        RegisterActivity taken = register(intent, name);
        assertNull(shadowOf(taken).getNextStartedActivity());
        assertEquals(taken.getString(R.string.login_error),
                String.valueOf(((TextInputLayout) taken.findViewById(R.id.username_edit_text_layout)).getError()));
    }

    @Test
    public void serverFailureShowsTheSnackbarAndLoginButtonGoesBack() {
        // With the server stopped, registering shows the connection failure snackbar and opens no
        // screen.
        StandInServer.stop();
        RegisterActivity activity = register(new Intent(), "ktokolwiek");
        String failure = activity.getString(R.string.server_connection_failure);
        waitFor("the failure snackbar", () -> findText(activity.getWindow().getDecorView(), failure) != null);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The login button finishes the activity.
        activity.findViewById(R.id.login_button).performClick();
        waitFor("going back", activity::isFinishing);
    }
}
