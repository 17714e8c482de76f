/*
 * Checks that the app's launcher intent leads to the welcome screen and that this screen, fully
 * set up, shows its sign-up, login and walkthrough controls. The intent is looked up through the
 * package manager and then handed to Robolectric's activity controller, so the activity starts as
 * a launcher would start it.
 */
package com.syranor.app;

import android.content.Intent;
import android.view.View;

import com.syranor.app.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J1: the app starts from its launcher intent on the welcome screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test public void launcherIntentShowsWelcomeScreenWithItsButtons() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.syranor.app");
        assertNotNull(launcher);
        // The component carries only a class name, so the test compares names rather than classes.
        assertEquals(WelcomeActivity.class.getName(), launcher.getComponent().getClassName());

        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup();
        WelcomeActivity activity = controller.get();

        // Robolectric builds the application from the manifest, so this confirms that the manifest
        // names SyranorApp as the app class.
        assertTrue(RuntimeEnvironment.getApplication() instanceof SyranorApp);
        // A missing view fails assertNotNull before its visibility is read, so the message tells a
        // missing id apart from a hidden one.
        for (int id : new int[] {R.id.welcome_sign_up_button, R.id.welcome_login_text, R.id.welcome_walkthrough_button}) {
            View button = activity.findViewById(id);
            assertNotNull(button);
            assertEquals(View.VISIBLE, button.getVisibility());
        }
    }
}
