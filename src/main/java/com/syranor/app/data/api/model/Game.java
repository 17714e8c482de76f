package com.syranor.app.data.api.model;

import android.content.ContentValues;
import android.content.res.Resources;
import android.database.Cursor;

import com.syranor.app.R;
import com.syranor.util.DateUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The main bulk of a given Game model.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class Game extends Metadata implements Serializable {

    /**
     * Column names shared by the cursor constructor and getContentValues, so a rename must match
     * the games table schema.
     */
    public static final String KEY_ID = "id";
    public static final String KEY_DATE = "date";
    public static final String KEY_START_TIME = "start_time";
    public static final String KEY_AWAY_TEAM_ID = "away_team_id";
    public static final String KEY_HOME_TEAM_ID = "home_team_id";
    public static final String KEY_VENUE_ID = "venue_id";

    public Team awayTeam;

    public String id;
    protected Date date;

    /**
     * Maps the JSON key "start_time" onto this field; the other fields use their Java names.
     */
    @SerializedName("start_time")
    protected Date startTime;
    public Team homeTeam;
    public Venue venue;

    public Game() { }

    public Game(String id) {
        this.id = id;
    }

    /**
     * Construct a Game from the point of view of a Cursor as
     * populated from the games table in the database.
     *
     * @param cursor positioned on the current row in the results
     * @param venue populated fully
     * @param homeTeam populated fully
     * @param awayTeam populated fully
     */
    public Game(Cursor cursor, Venue venue, Team homeTeam, Team awayTeam) {
        this.venue = venue;
        this.homeTeam = homeTeam;
        this.awayTeam = awayTeam;

        // getColumnIndexOrThrow throws IllegalArgumentException if the cursor lacks a column.
        // Dates are stored as epoch milliseconds.
        this.id = cursor.getString(cursor.getColumnIndexOrThrow(Game.KEY_ID));
        long dateAsTime = cursor.getLong(cursor.getColumnIndexOrThrow(Game.KEY_DATE));
        long startTimeAsTime = cursor.getLong(cursor.getColumnIndexOrThrow(Game.KEY_START_TIME));
        this.date = new Date(dateAsTime);
        this.startTime = new Date(startTimeAsTime);
    }

    /**
     * Shifts the start time by the raw offset of the device's default time zone.
     *
     * @return the start time set to the timezone of the phone
     */
    public Date getStartTimeInCurrentTimeZone() {
        // Only the raw offset is added, so daylight saving is not included. For a zone at UTC-5
        // this subtracts 18,000,000 ms.
        long offset = TimeZone.getDefault().getRawOffset();
        return new Date(startTime.getTime() + offset);
    }

    public boolean hasStarted() {
        Date now = new Date();
        // The stored start time is already an instant, so it is compared as it is.
        return startTime.before(now);
    }

    public String title() {
        return venue.name + " " + DateUtils.formatDate(date);
    }

    public String getVsTitleWithTeams(Resources resources) {
        String titleFormat = resources.getString(R.string.game_vs_format);
        return String.format(Locale.US, titleFormat, awayTeam.name, homeTeam.name);
    }

    public String getAtTitleWithTeams(Resources resources) {
        String titleFormat = resources.getString(R.string.game_at_format);
        return String.format(Locale.US, titleFormat, awayTeam.name, homeTeam.name);
    }

    public Date getDate() {
        return date;
    }

    public void setStartTimeInUCT(Date startTime) {
        this.startTime = startTime;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getFormattedDate() {
        return DateUtils.formatDateWithTime(startTime);
    }

    public String getLongFormattedDate() {
        return DateUtils.longFormatDate(date);
    }

    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        // awayTeam, homeTeam, venue and date must be non-null here.
        values.put(KEY_AWAY_TEAM_ID, awayTeam.id);
        values.put(KEY_HOME_TEAM_ID, homeTeam.id);
        values.put(KEY_VENUE_ID, venue.id);
        values.put(KEY_ID, id);
        values.put(KEY_DATE, date.getTime());
        // Falls back to the game date when no start time is set, so the start_time column always
        // gets a value.
        values.put(KEY_START_TIME, (startTime != null ? startTime : date).getTime());
        return values;
    }


}
