/*
 * Drives the user, attendance and event records, wired by the app's graph, against the replacement
 * server, and watches their results as Otto bus events. Each test injects itself and registers on
 * the bus, calls a record, then waits with await, which idles the main looper so that posted
 * events reach the subscribers here. Every subscriber appends to one shared list, and await takes
 * out the first event of the asked type, so a second await for that type gets the next delivery.
 * Attendance loads also log their finished flag and size in parallel lists, where index i is the
 * i-th load of the test.
 */
package com.syranor.app.data.api.record;

import android.database.Cursor;
import android.os.Looper;

import com.google.gson.JsonDeserializer;
import com.google.gson.JsonPrimitive;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.syranor.app.Screens;
import com.syranor.app.data.api.model.Attendance;
import com.syranor.app.data.api.model.Event;
import com.syranor.app.data.api.model.Game;
import com.syranor.app.data.api.model.User;
import com.syranor.app.data.provider.UriManager;
import com.syranor.app.event.AttendanceDestroyedEvent;
import com.syranor.app.event.AttendanceSavedEvent;
import com.syranor.app.event.AttendancesLoadedEvent;
import com.syranor.app.event.EventsLoadedEvent;
import com.syranor.app.event.LoginFailureEvent;
import com.syranor.app.event.LoginSuccessEvent;
import com.syranor.app.event.SignUpSuccessEvent;
import com.syranor.app.ui.activity.WelcomeActivity;
import com.syranor.opensource.android.modelrecord.event.EventProcessor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;
import retrofit.mime.TypedString;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The records, as the app's graph builds them, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    /**
     * These are filled by Screens.inject in inject() and are null until it has run.
     */
    @Inject UserRecord userRecord;
    @Inject AttendanceRecord attendanceRecord;
    @Inject EventRecord eventRecord;
    @Inject User user;
    @Inject Bus bus;
    @Inject EventProcessor processor;
    @Inject JsonDeserializer<Date> dates;

    /**
     * The subscribers append here, and only await removes from it.
     */
    private final List<Object> events = new ArrayList<>();
    private final List<Boolean> attendancesFinished = new ArrayList<>();
    private final List<Integer> attendancesSizes = new ArrayList<>();

    /**
     * Injection has to come first, because bus is one of the injected fields and is null before
     * it.
     */
    @Before public void inject() {
        Screens.inject(this);
        bus.register(this);
    }

    @Subscribe public void on(SignUpSuccessEvent event) { events.add(event); }
    @Subscribe public void on(LoginSuccessEvent event) { events.add(event); }
    @Subscribe public void on(LoginFailureEvent event) { events.add(event); }
    @Subscribe public void on(AttendanceSavedEvent event) { events.add(event); }
    @Subscribe public void on(AttendanceDestroyedEvent event) { events.add(event); }
    @Subscribe public void on(EventsLoadedEvent event) { events.add(event); }

    /**
     * The flag and size are logged in delivery order, so the sequence of loads stays checkable
     * after await has removed the events.
     */
    @Subscribe public void on(AttendancesLoadedEvent event) {
        events.add(event);
        attendancesFinished.add(event.hasFinished());
        attendancesSizes.add(event.getAttendances().size());
    }

    /**
     * Polls up to 500 rounds of main-looper idle plus a 20 ms sleep, about 10 seconds of sleeping,
     * then fails. Removing during the loop is followed at once by a return, so the iteration never
     * goes on after the list has changed.
     */
    private <T> T await(Class<T> type) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Object event : events) {
                if (type.isInstance(event)) {
                    events.remove(event);
                    return type.cast(event);
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * A random email gives a new account on each call, because the one server serves every test of
     * the run.
     */
    private String signUp() throws InterruptedException {
        String email = UUID.randomUUID() + "@example.com";
        userRecord.create(email, "secret", "Ann Fan", "female", "1990-05-04");
        await(SignUpSuccessEvent.class);
        return email;
    }

    /**
     * The fixed arguments rely on the data that the replacement server holds. The saved attendance
     * comes back from the bus event, not from create.
     */
    private Attendance createAttendance() throws InterruptedException {
        attendanceRecord.create("1", "101", "A", "2");
        return await(AttendanceSavedEvent.class).getAttendance();
    }

    /**
     * Sign-up alone must leave the user logged in. A wrong password must then fail with an error
     * on the password field, and the right one must succeed.
     */
    @Test public void signUpStoresTheUserAndLoginChecksThePassword() throws Exception {
        String email = signUp();
        assertTrue(user.isLoggedIn());
        assertEquals(email, user.getEmail());

        userRecord.login(email, "wrong");
        LoginFailureEvent failure = await(LoginFailureEvent.class);
        assertTrue(failure.getRequestErrors().containsErrorFor("password"));

        userRecord.login(email, "secret");
        assertEquals(email, await(LoginSuccessEvent.class).getUser().getEmail());
    }

    /**
     * The failure goes straight through the processor with a 502 and an empty body. The event must
     * still arrive, with no field errors parsed from it.
     */
    @Test public void aFailureWithAnEmptyBodyIsPostedWithNoFieldErrors() throws Exception {
        Response response = new Response("http://localhost/sessions", 502, "Bad Gateway",
                Collections.<Header>emptyList(), new TypedString(""));
        processor.process(new LoginFailureEvent(RetrofitError.httpError(response.getUrl(), response, null, null)));
        assertFalse(await(LoginFailureEvent.class).getRequestErrors().containsErrorFor("password"));
    }

    /**
     * The default zone is changed, so the finally block restores it for the other tests in the
     * same JVM. The expected millis are the instant of the string read as UTC, which must not move
     * with the New York zone.
     */
    @Test public void serverTimesAreUtcInstantsInAnyZone() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            assertEquals(1773514800000L, dates.deserialize(new JsonPrimitive("2026-03-14T19:00:00Z"), Date.class, null).getTime());
            SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            Game game = new Game();
            // A start one hour ahead, formatted in UTC, must not count as started once it has been
            // parsed.
            String inAnHour = utc.format(new Date(System.currentTimeMillis() + 3600000L));
            game.setStartTimeInUCT(dates.deserialize(new JsonPrimitive(inAnHour), Date.class, null));
            assertFalse(game.hasStarted());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /**
     * Creating an attendance must also cache its home team in the content provider, which the
     * query then finds.
     */
    @Test public void attendancesLoadFromTheCacheThenTheServerAndDelete() throws Exception {
        signUp();
        Attendance attendance = createAttendance();
        assertEquals("Harbor Arena", attendance.getVenueName());
        try (Cursor team = RuntimeEnvironment.getApplication().getContentResolver().query(
                new UriManager().buildTeamUri(attendance.game.homeTeam.id), null, null, null, null)) {
            assertTrue(team.moveToNext());
        }

        // A load posts twice: first unfinished, from the cache, then finished, from the server,
        // holding the one attendance. Hence the two awaits and the check at index 1.
        attendanceRecord.loadList();
        await(AttendancesLoadedEvent.class);
        await(AttendancesLoadedEvent.class);
        assertEquals(2, attendancesFinished.size());
        assertFalse(attendancesFinished.get(0));
        assertTrue(attendancesFinished.get(1));
        assertEquals(Integer.valueOf(1), attendancesSizes.get(1));

        // The position set here is what the destroyed event reports back.
        attendance.listPosition = 0;
        attendanceRecord.delete(attendance);
        assertEquals(0, await(AttendanceDestroyedEvent.class).getPosition());
        // After the delete, this third load (index 2) must come back empty.
        attendanceRecord.refreshList(null);
        await(AttendancesLoadedEvent.class);
        assertEquals(Integer.valueOf(0), attendancesSizes.get(2));
    }

    /**
     * Event loads may post several times, so the loop waits for the finished one. All four photos
     * must belong to the attendance and have a content URL.
     */
    @Test public void eventsOfAnAttendanceLoad() throws Exception {
        signUp();
        Attendance attendance = createAttendance();

        eventRecord.loadListFromAttendance(attendance);
        EventsLoadedEvent loaded = await(EventsLoadedEvent.class);
        while (!loaded.hasFinished()) {
            loaded = await(EventsLoadedEvent.class);
        }
        assertEquals(4, loaded.getPhotos().size());
        for (Event event : loaded.getPhotos()) {
            assertEquals(attendance.id, event.getAttendanceId());
            assertNotNull(event.getContentUrl());
        }

        // Loading again updates the cached events in place: they keep when they were first stored.
        List<Long> stored = cachedEventCreationTimes(attendance);
        // The short sleep means that any row stored again would get a later created_at, so the
        // comparison can tell replacement from update.
        Thread.sleep(20);
        eventRecord.refreshListFromAttendance(attendance);
        await(EventsLoadedEvent.class);
        assertEquals(stored, cachedEventCreationTimes(attendance));
    }

    /**
     * Reads created_at from each cached event row. Asserting exactly four rows keeps the later
     * comparison from passing on an empty or partial cache.
     */
    private List<Long> cachedEventCreationTimes(Attendance attendance) {
        List<Long> times = new ArrayList<>();
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(
                new UriManager().buildAttendanceEventsUri(attendance.id), null, null, null, null)) {
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                times.add(cursor.getLong(cursor.getColumnIndexOrThrow("created_at")));
            }
        }
        assertEquals(4, times.size());
        return times;
    }

    /**
     * The token is swapped for one the server rejects. The loop polls up to 500 rounds for the
     * logout that follows the next load, and then the welcome screen must be the next activity
     * started.
     */
    @Test public void anInvalidTokenLogsOut() throws Exception {
        signUp();
        User expired = user.clone();
        expired.authenticationToken = "expired";
        user.update(expired);

        attendanceRecord.loadList();
        for (int i = 0; i < 500 && user.isLoggedIn(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse(user.isLoggedIn());
        assertEquals(WelcomeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
