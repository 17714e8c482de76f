package com.syranor.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import dagger.ObjectGraph;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.syranor.app.data.api.model.User;
import com.syranor.app.data.storage.LocalData;
import com.syranor.app.ui.activity.AttendanceListActivity;
import com.syranor.app.ui.activity.SignUpActivity;
import com.syranor.app.ui.widgets.BirthdaySelectionView;
import com.syranor.app.ui.widgets.ErrorEditText;
import com.syranor.app.ui.widgets.GenderSelectionView;

import java.lang.reflect.Field;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Drives the app as a user does: follows the screens it starts, waits for the server's answers. */
public final class Screens {

    private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new WeakHashMap<>();

    private Screens() {
    }

    /** Starts the app from its launcher intent. */
    public static Activity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return open(launcher);
    }

    /** The screen the app started last, which must be of the given type, now shown. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent intent = nextIntent();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return type.cast(open(intent));
    }

    public static Intent nextIntent() {
        idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return intent;
    }

    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            CONTROLLERS.put(controller.get(), controller);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Leaves the screen as Back would, destroying it. */
    public static void close(Activity activity) {
        CONTROLLERS.remove(activity).pause().stop().destroy();
        idle();
    }

    /** Makes the screen again from its saved state, as turning the device does. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T recreate(T activity) {
        ActivityController<? extends Activity> controller = CONTROLLERS.remove(activity).recreate();
        CONTROLLERS.put(controller.get(), controller);
        idle();
        return (T) controller.get();
    }

    /** Sends the screen to the background, its state saved, until the condition holds; then brings it back. */
    public static void away(Activity activity, Callable<Boolean> condition) {
        ActivityController<? extends Activity> controller = CONTROLLERS.get(activity);
        controller.pause().stop().saveInstanceState(new Bundle());
        until(condition);
        controller.restart().resume();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Injects a test from the running app's graph, as the app injects its own classes. */
    public static void inject(Object test) {
        try {
            Field graph = SyranorApp.class.getDeclaredField("objectGraph");
            graph.setAccessible(true);
            ((ObjectGraph) graph.get(RuntimeEnvironment.getApplication())).plus(new TestModule()).inject(test);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The user stored on this device. */
    public static User storedUser() {
        return User.load(new LocalData(RuntimeEnvironment.getApplication().getSharedPreferences("syranor", Context.MODE_PRIVATE)));
    }

    /** Signs up a new user from the welcome screen; the app then goes to the attendance list. */
    public static String signUp(String password) {
        String email = UUID.randomUUID() + "@example.com";
        fillSignUp(email, password);
        awaitScreen(AttendanceListActivity.class);
        return email;
    }

    /** Signs up a user who attended the game in section 101, row A, seat 2, and shows it at home. */
    public static AttendanceListActivity homeWithGame(int gameId) {
        signUp("secret");
        User user = storedUser();
        TestServer.addAttendance(user.getId(), user.getAuthenticationToken(), gameId, "101", "A", "2");
        AttendanceListActivity home = next(AttendanceListActivity.class);
        RecyclerView rows = (RecyclerView) home.findViewById(R.id.attendance_list);
        until(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        return home;
    }

    /** Fills the sign-up form from the welcome screen and sends it. */
    public static SignUpActivity fillSignUp(String email, String password) {
        launch().findViewById(R.id.welcome_sign_up_button).performClick();
        SignUpActivity signUp = next(SignUpActivity.class);
        field(signUp, R.id.sign_up_name_input).setText("Ann Fan");
        field(signUp, R.id.sign_up_email_input).setText(email);
        field(signUp, R.id.sign_up_password_input).setText(password);
        ((BirthdaySelectionView) signUp.findViewById(R.id.sign_up_birthday_input))
                .setBirthday(new GregorianCalendar(1990, 4, 4).getTime());
        ((GenderSelectionView) signUp.findViewById(R.id.sign_up_gender_input)).selectFemale();
        signUp.findViewById(R.id.sign_up_sign_up_button).performClick();
        return signUp;
    }

    public static ErrorEditText field(Activity activity, int id) {
        return (ErrorEditText) activity.findViewById(id);
    }

    /** Waits until the app starts a screen of the given type, leaving it to be opened. */
    public static void awaitScreen(final Class<? extends Activity> type) {
        until(() -> {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return intent != null && intent.getComponent().getClassName().equals(type.getName());
        });
    }

    /** Runs the main thread until the condition holds, as the server's answers come in. */
    public static void until(Callable<Boolean> condition) {
        try {
            for (int i = 0; i < 500; i++) {
                idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("timed out");
    }
}
