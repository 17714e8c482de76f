/*
 * Caches Event records through a ContentResolver and groups them by attendance. An event is
 * updated at its own URI; if no row changes, it is inserted under its attendance's events URI, so
 * the same event can be written repeatedly. Lists are read and deleted per attendance id.
 */
package com.syranor.app.data.storage.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.syranor.app.data.api.model.Event;
import com.syranor.app.data.provider.UriManager;
import com.syranor.opensource.android.modelrecord.RecordCache;

import java.util.ArrayList;
import java.util.List;

public class EventCache implements RecordCache<Event> {
    private final ContentResolver resolver;

    public EventCache(ContentResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public Event load(Object key) {
        return null;
    }

    @Override
    public void store(Object key, Event event) {
        UriManager uriManager = new UriManager();
        ContentValues values = event.getContentValues();
        if (resolver.update(uriManager.buildEventUri(event.getId()), values, null, null) < 1) {
            values = event.getContentValues();
            // The insert goes to the attendance's collection rather than the event URI, which ties
            // the new row to that attendance.
            resolver.insert(uriManager.buildAttendanceEventsUri(event.getAttendanceId()), values);
        }
    }

    @Override
    public void store(Object key, List<Event> models) {
        for (Event event : models) {
            // The key is passed on but the single-event store does not use it, so each event is
            // filed under its own attendance id.
            store(key, event);
        }
    }

    @Override
    public List<Event> loadList(Object key) {
        // The key must be the attendance id as a String.
        Uri uri = new UriManager().buildAttendanceEventsUri((String) key);
        Cursor cursor = resolver.query(uri, null, null, null, null);
        // With no rows the result is null rather than an empty list.
        List<Event> events = cursor.getCount() > 0 ? pullPhotosFromCursor(cursor) : null;
        cursor.close();
        return events;
    }

    @Override
    public void clear() {
        Uri uri = new UriManager().buildEventsUri();
        resolver.delete(uri, null, null);
    }

    @Override
    public void delete(Event object) {

    }

    private List<Event> pullPhotosFromCursor(Cursor cursor) {
        List<Event> events = new ArrayList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Event event = new Event(cursor);
            events.add(event);
            cursor.moveToNext();
        }
        return events;
    }

    public int deleteAttendance(String attendanceId) {
        Uri uri = new UriManager().buildAttendanceEventsUri(attendanceId);
        // Returns the number of event rows deleted for that attendance, which is 0 when it had
        // none.
        return resolver.delete(uri, null, null);
    }
}
