/*
 * Robolectric tests that build a push intent as the push library's PushReceiver would receive it,
 * broadcast it to the app, and then inspect what the NotificationManager shadow holds. push waits
 * for the main looper and for any thread named "push" to end, so notifications posted off the main
 * thread are in place before assertions. opens lists the intents saved in a notification's content
 * PendingIntent, in order. One test covers the new-photos type, including its back stack into the
 * game's photos and no notification when nothing is new; the other covers free-text pushes and the
 * sound setting.
 */
package com.syranor.service.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.SwitchCompat;

import com.syranor.app.R;
import com.syranor.app.Screens;
import com.syranor.app.TestServer;
import com.syranor.app.data.api.model.Attendance;
import com.syranor.app.data.api.model.User;
import com.syranor.app.ui.activity.AttendanceListActivity;
import com.syranor.app.ui.activity.EventsActivity;
import com.syranor.app.ui.activity.SettingsActivity;
import com.syranor.app.ui.activity.WelcomeActivity;
import com.urbanairship.push.PushMessage;
import com.urbanairship.push.PushReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.syranor.app.Screens.storedUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J19: pushes given to the push service's entry reach the app's notification factory. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationsTest {

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Gives the push to the device, as the push service would, and waits until it is handled. */
    private static void push(String type, String gameId) {
        Intent push = new Intent(PushReceiver.ACTION_RECEIVED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(NotificationExtras.KEY_TYPE, type)
                .putExtra(PushMessage.EXTRA_ALERT, "See yourself in the crowd");
        // The game id extra is added only for pushes tied to a game; free-text pushes pass null
        // and leave it out.
        if (gameId != null) {
            push.putExtra(NewEventsNotificationBuilder.GAME_ID_KEY, gameId);
        }
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        Screens.idle();
        // Waits until no live thread named "push" remains.
        Screens.until(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().equals("push")));
    }

    private static List<Intent> opens(Notification notification) {
        // Returns null when the content intent saved no intents; the tests here index into the
        // result directly.
        return shadowOf(notification.contentIntent).getSavedIntents() == null
                ? null : java.util.Arrays.asList(shadowOf(notification.contentIntent).getSavedIntents());
    }

    @Test public void newPhotosPostOneNotificationThatOpensThatGamesPhotos() {
        Screens.signUp("secret");
        User user = storedUser();
        // Registers an attendance at game 1 in section 101 on the test server, so the push names a
        // game this user attends.
        TestServer.addAttendance(user.getId(), user.getAuthenticationToken(), 1, "101", "A", "2");

        // The type as the push service's sample payload writes it.
        push("newPhotos", "1");
        assertEquals(1, shadowOf(notifications()).getAllNotifications().size());
        Notification notification = shadowOf(notifications()).getAllNotifications().get(0);
        List<Intent> opens = opens(notification);
        // The first saved intent opens the attendance list and the last one opens the photos, so
        // back from the photos leads to the list.
        assertEquals(AttendanceListActivity.class.getName(), opens.get(0).getComponent().getClassName());
        Intent photos = opens.get(opens.size() - 1);
        assertEquals(EventsActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals("101", ((Attendance) photos.getSerializableExtra(EventsActivity.ATTENDANCE_KEY)).section);
        assertTrue(photos.getBooleanExtra("extra_is_from_notification", false));
        EventsActivity opened = (EventsActivity) Screens.open(photos);
        // Opening that intent reaches the loaded photos, "1 of 4" being the first of game 1's four
        // photos.
        Screens.until(() -> "1 of 4".equals(String.valueOf(opened.getSupportActionBar().getTitle())));

        // Nothing new since: no notification.
        notifications().cancelAll();
        // cancelAll empties the earlier notifications first, so the count below reflects only this
        // second push.
        push("new_photos", "1");
        assertEquals(0, shadowOf(notifications()).getAllNotifications().size());
    }

    @Test public void aFreeTextPushOpensTheAppWithTheSoundSettings() {
        Screens.signUp("secret");
        push("free_text", null);
        Notification loud = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals(WelcomeActivity.class.getName(), opens(loud).get(opens(loud).size() - 1).getComponent().getClassName());
        // Sound is on by default, matching the settings switch that starts checked.
        assertTrue((loud.defaults & Notification.DEFAULT_SOUND) != 0);

        SettingsActivity settings = (SettingsActivity) Screens.open(new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        // The click turns push sound off, so the next free-text push drops the sound default but
        // keeps vibration.
        settings.findViewById(R.id.settings_enable_push_sound).performClick();
        notifications().cancelAll();
        push("free_text", null);
        Notification quiet = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals(0, quiet.defaults & Notification.DEFAULT_SOUND);
        assertTrue((quiet.defaults & Notification.DEFAULT_VIBRATE) != 0);
    }
}
