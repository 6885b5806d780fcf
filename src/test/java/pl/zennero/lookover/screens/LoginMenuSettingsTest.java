/*
 * Drives the login, menu and settings screens against the running server. It checks where each
 * screen leads, using the next activity the screen starts, and what it writes to the default
 * preferences and App's current user. setUp starts the server and clears the current user. One
 * test shows that a second LoginActivity logs in again from what the first login left behind. The
 * menu test runs the logout circle last, because that click removes the saved login.
 */
package pl.zennero.lookover.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.zennero.TestSupport.findText;
import static pl.zennero.TestSupport.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.zennero.TestSupport;
import pl.zennero.items.User;
import pl.zennero.lookover.App;
import pl.zennero.lookover.R;
import pl.zennero.lookover.screens.login.LoginActivity;
import pl.zennero.lookover.screens.main.MainActivity;
import pl.zennero.lookover.screens.menu.MenuActivity;
import pl.zennero.lookover.screens.settings.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class LoginMenuSettingsTest {
    private SharedPreferences preferences;

    @Before
    public void setUp() {
        TestSupport.startServer();
        App.setCurrentUser(null);
        preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Fills in the login form and submits it. It then waits for either a started activity or the
     * login error text, and returns the started intent, which is null if the login was refused.
     */
    private Intent logIn(String login, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.username_edit_text)).setText(login);
        ((EditText) activity.findViewById(R.id.password_edit_text)).setText(password);
        activity.findViewById(R.id.login_accept_button).performClick();
        String error = activity.getString(R.string.login_error);
        waitFor("an answer to the login", () -> shadowOf(activity).peekNextStartedActivity() != null
                || findText(activity.getWindow().getDecorView(), error) != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void knownUserLogsInAndIsLoggedInAgainOnTheNextStart() {
        Intent next = logIn("kierownik", "raporty1");
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        // A successful login leaves the server address and path in the preferences.
        assertEquals("127.0.0.1:" + TestSupport.PORT, preferences.getString("ip", null));
        assertEquals("/FReportsWS/rest/", preferences.getString("path", null));
        assertEquals("kierownik", App.getCurrentUser().getLogin());

        // A second LoginActivity started with no input goes straight to the menu. This relies on
        // what the first login left in the preferences and in App.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor("the saved user's login", () -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(MenuActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unknownUserStaysOnTheLoginScreenWithTheLoginError() {
        assertNull(logIn("kierownik", "zle-haslo"));
        // A refused login saves no user login and sets no current user.
        assertEquals("", preferences.getString("userLogin", ""));
        assertNull(App.getCurrentUser());
    }

    /**
     * Each call builds a new MenuActivity, clicks the given circle and returns the intent it
     * starts.
     */
    private Intent clickCircle(int id) {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.findViewById(id).performClick();
        waitFor("the next screen", () -> shadowOf(menu).peekNextStartedActivity() != null);
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void menuCirclesOpenReportsLogOutAndOpenSettings() {
        // The saved credentials and the current user are set first, so the test can check that the
        // logout circle removes all three.
        preferences.edit().putString("userLogin", "kierownik").putString("userPassword", "raporty1").apply();
        App.setCurrentUser(new User("kierownik", "raporty1"));

        assertEquals(MainActivity.class.getName(), clickCircle(R.id.circle_test1).getComponent().getClassName());
        assertEquals(SettingsActivity.class.getName(), clickCircle(R.id.circle_test3).getComponent().getClassName());
        // The logout circle runs last, because it clears the login that the other two clicks would
        // otherwise depend on.
        assertEquals(LoginActivity.class.getName(), clickCircle(R.id.circle_test2).getComponent().getClassName());
        assertFalse(preferences.contains("userLogin"));
        assertFalse(preferences.contains("userPassword"));
        assertNull(App.getCurrentUser());
    }

    @Test
    public void settingsShowAndSaveTheAddressAndRefuseAWrongLicence() {
        // Saved values are placed in the preferences first to show that the settings screen fills
        // its fields from them.
        preferences.edit().putString("ip", "127.0.0.1:1").putString("path", "/stary/").apply();
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        EditText ip = settings.findViewById(R.id.ipConfigEditText);
        EditText path = settings.findViewById(R.id.webServiceEditText);
        assertEquals("127.0.0.1:1", ip.getText().toString());
        assertEquals("/stary/", path.getText().toString());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.licenseSettingsLayout).getVisibility());

        ip.setText("127.0.0.1:" + TestSupport.PORT);
        path.setText("/FReportsWS/rest/");
        // Confirming the address saves both fields and shows the "address updated" snackbar.
        settings.findViewById(R.id.confirm_webservice_button).performClick();
        String updated = settings.getString(R.string.ulr_adress_updated);
        waitFor("the address snackbar", () -> findText(settings.getWindow().getDecorView(), updated) != null);
        assertEquals("127.0.0.1:" + TestSupport.PORT, preferences.getString("ip", null));
        assertEquals("/FReportsWS/rest/", preferences.getString("path", null));

        ((EditText) settings.findViewById(R.id.licenseConfigEditText)).setText("12345678");
        settings.findViewById(R.id.confirm_license_button).performClick();
        waitFor("the licence to be saved", () -> preferences.contains("license_accepted"));
        assertFalse(preferences.getBoolean("license_accepted", true));

        // With a user logged in, the licence section is hidden but the address form stays visible.
        App.setCurrentUser(new User("kierownik", "raporty1"));
        Activity loggedIn = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(View.GONE, loggedIn.findViewById(R.id.licenseSettingsLayout).getVisibility());
        assertTrue(loggedIn.findViewById(R.id.confirm_webservice_button).isShown());
    }
}
