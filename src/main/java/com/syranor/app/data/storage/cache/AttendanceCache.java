/*
 * Caches Attendance records through a ContentResolver, at URIs built by UriManager. Each
 * attendance row refers to a game by game_id. Storing writes the game through GameCache before the
 * attendance row, and loading reads the game back through GameCache, which in turn resolves its
 * venue and teams. A single store updates the row and inserts only when no row was updated.
 */
package com.syranor.app.data.storage.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.syranor.app.data.api.model.Attendance;
import com.syranor.app.data.api.model.Game;
import com.syranor.app.data.provider.UriManager;
import com.syranor.opensource.android.modelrecord.RecordCache;

import java.util.ArrayList;
import java.util.List;

public class AttendanceCache implements RecordCache<Attendance> {
    protected ContentResolver resolver;
    private final GameCache gameCache;

    public AttendanceCache(ContentResolver resolver, GameCache gameCache) {
        this.resolver = resolver;
        this.gameCache = gameCache;
    }

    @Override
    public Attendance load(Object key) {
        Attendance attendance = null;
        // The key must be a String attendance id; any other type fails this cast.
        String attendanceUri = (String) key;
        Uri uri = new UriManager().buildAttendanceUri(attendanceUri);
        Cursor cursor = resolver.query(uri, null, null, null, null);
        // With no matching row the result is null.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            attendance = pullAttendanceFromCursor(cursor);
        }
        cursor.close();
        return attendance;
    }

    private Game loadGame(Cursor cursor) {
        String gameId = cursor.getString(cursor.getColumnIndexOrThrow("game_id"));
        return gameCache.load(gameId);
    }

    @Override
    public void store(Object key, Attendance attendance){
        Uri uri = new UriManager().buildAttendanceUri(attendance.id);
        ContentValues values = attendance.getContentValues();
        gameCache.store(attendance.game.id, attendance.game);
        // When update changes fewer than 1 row, no record with this id exists yet, so it is
        // inserted at the same URI.
        if (resolver.update(uri, values, null, null) < 1) {
            values = attendance.getContentValues();
            resolver.insert(uri, values);
        }
    }

    @Override
    public void store(Object key, List<Attendance> models) {
        clear();
        for (Attendance attendance : models) {
            store(attendance.id, attendance);
        }
    }

    @Override
    public List<Attendance> loadList(Object key) {
        // Returns null, not an empty list, when no attendance is stored; the key is ignored.
        List<Attendance> attendances = null;
        Uri uri = new UriManager().buildAttendancesUri();
        Cursor cursor = resolver.query(uri, null, null, null, null);
        if (cursor.getCount() >= 1) {
            cursor.moveToFirst();
            attendances = new ArrayList<>();
            while (!cursor.isAfterLast()) {
                attendances.add(pullAttendanceFromCursor(cursor));
                cursor.moveToNext();
            }
        }
        cursor.close();
        return attendances;
    }

    @Override
    public void clear() {
        Uri uri = new UriManager().buildAttendancesUri();
        resolver.delete(uri, null, null);
    }

    @Override
    public void delete(Attendance attendance) {
        Uri uri = new UriManager().buildAttendanceUri(attendance.id);
        resolver.delete(uri, null, null);
    }

    private Attendance pullAttendanceFromCursor(Cursor attendanceCursor) {
        // Reads game_id from the current row, so the cursor must already be positioned on it.
        Game game = loadGame(attendanceCursor);
        return new Attendance(attendanceCursor, game);
    }
}
