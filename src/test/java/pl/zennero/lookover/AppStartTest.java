/*
 * Checks that the application component exists and that the launcher intent resolves to
 * LoginActivity. It then starts LoginActivity and checks that the username field, the password
 * field and the accept button are visible.
 */
package pl.zennero.lookover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.zennero.lookover.screens.login.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherIntentStartsLoginWithItsFields() throws Exception {
        assertNotNull("App builds its component", App.component);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        assertEquals(LoginActivity.class.getName(), info.activityInfo.name);

        Activity activity = Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
        // Runs the main looper's pending tasks so the layout is settled before visibility is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.username_edit_text).isShown());
        assertTrue(activity.findViewById(R.id.password_edit_text).isShown());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login_accept_button).getVisibility());
    }
}
