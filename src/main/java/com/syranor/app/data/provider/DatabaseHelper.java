/*
 * Creates and migrates the app's SQLite database and maps content URIs to the Table objects that
 * serve them. New and upgraded databases take the same route: onCreate runs the migration from
 * version 1. The fall-through switch in onUpgrade then applies each step from the stored old
 * version onward. getTable builds a fresh Table bound to uriManager for each URI code it knows.
 */
package com.syranor.app.data.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade with the stored version. A new step needs
     * a case for the previous value, since 7 has no case and a stored version of 7 runs nothing.
     */
    private static final int VERSION = 7;
    private static final String NAME = "syranor";
    public static final String GAME_IMAGE_TABLE_NAME = "GameImages";

    private final UriManager uriManager;

    public DatabaseHelper(Context context, UriManager uriManager) {
        super(context, NAME, null, VERSION);
        this.uriManager = uriManager;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // Starting at 1 runs every step, so a fresh install gets the same schema as a fully
        // upgraded database, including cover_photo_url and the event and video tables.
        onUpgrade(database, 1, VERSION);
    }

    /**
     * newDatabaseVersion is never read; the steps taken depend only on the old version.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldDatabaseVersion, int newDatabaseVersion) {
        // Cases fall through so an older database runs every later migration step
        switch(oldDatabaseVersion) {
            case 1:
            case 2:
            case 3:
                // Versions 1 to 3 drop and rebuild the four core tables, losing their rows.
                // GameImages is dropped and not recreated.
                if (!(database instanceof SQLiteDatabase)) {
                    database.execSQL("DROP TABLE IF EXISTS " + GAME_IMAGE_TABLE_NAME);
                } else {
                    SQLiteInstrumentation.execSQL(database, "DROP TABLE IF EXISTS " + GAME_IMAGE_TABLE_NAME);
                }

                if(!(database instanceof SQLiteDatabase)) {
                    database.execSQL("DROP TABLE IF EXISTS Teams");
                } else {
                    SQLiteInstrumentation.execSQL(database, "DROP TABLE IF EXISTS Teams");
                }

                if (!(database instanceof SQLiteDatabase)) {
                    database.execSQL("DROP TABLE IF EXISTS Venues");
                } else {
                    SQLiteInstrumentation.execSQL(database, "DROP TABLE IF EXISTS Venues");
                }

                if (!(database instanceof SQLiteDatabase)) {
                    database.execSQL("DROP TABLE IF EXISTS Games");
                } else {
                    SQLiteInstrumentation.execSQL(database, "DROP TABLE IF EXISTS Games");
                }

                if (!(database instanceof SQLiteDatabase)) {
                    database.execSQL("DROP TABLE IF EXISTS " + AttendanceTable.NAME);
                } else {
                    SQLiteInstrumentation.execSQL(database, "DROP TABLE IF EXISTS " + AttendanceTable.NAME);
                }

                // The no-argument constructors are enough here because create never touches
                // uriManager.
                Table teamTable = new TeamTable();
                teamTable.create(database);

                Table venueTable = new VenueTable();
                venueTable.create(database);

                Table gameTable = new GameTable();
                gameTable.create(database);

                // Attendances is created without cover_photo_url. Falling through into case 4 adds
                // it, so a break here would leave the column missing.
                Table attendanceTable = new AttendanceTable();
                attendanceTable.create(database);

            // Traced from version 5: the column is added, then case 6 drops Photos and creates the
            // event and video tables.
            case 4:
            case 5:
                Table attendanceTableUpgrade = new AttendanceTable();
                ((AttendanceTable)attendanceTableUpgrade).addCoverPhotoUrl(database);

            // Version 6 runs only this step.
            case 6:
                if (!(database instanceof SQLiteDatabase)) {
                    database.execSQL("DROP TABLE IF EXISTS Photos");
                } else {
                    SQLiteInstrumentation.execSQL(database, "DROP TABLE IF EXISTS Photos");
                }

                new EventTable().create(database);
                new VideoTable().create(database);
        }
    }

    /**
     * Each call returns a new Table bound to uriManager. Single-row and collection codes share a
     * class, and CODE_ATTENDANCE_EVENTS is served by EventTable. An unmatched URI yields null,
     * which callers must check.
     */
    public Table getTable(Uri uri) {
        int uriCode = uriManager.match(uri);
        Table table = null;

        switch (uriCode) {
            case UriManager.CODE_ATTENDANCE:
                table = new AttendanceTable(uriManager);
                break;
            case UriManager.CODE_ATTENDANCES:
                table = new AttendanceTable(uriManager);
                break;

            case UriManager.CODE_VENUE:
                table = new VenueTable(uriManager);
                break;
            case UriManager.CODE_VENUES:
                table = new VenueTable(uriManager);
                break;

            case UriManager.CODE_GAME:
                table = new GameTable(uriManager);
                break;
            case UriManager.CODE_GAMES:
                table = new GameTable(uriManager);
                break;

            case UriManager.CODE_TEAM:
                table = new TeamTable(uriManager);
                break;
            case UriManager.CODE_TEAMS:
                table = new TeamTable(uriManager);
                break;

            case UriManager.CODE_EVENT:
                table = new EventTable(uriManager);
                break;
            case UriManager.CODE_EVENTS:
                table = new EventTable(uriManager);
                break;
            case UriManager.CODE_ATTENDANCE_EVENTS:
                table = new EventTable(uriManager);
                break;

            case UriManager.CODE_VIDEO:
                table = new VideoTable(uriManager);
                break;
            case UriManager.CODE_VIDEOS:
                table = new VideoTable(uriManager);
                break;

        }

        return table;
    }

}
