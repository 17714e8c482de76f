/*
 * Models a seat at a game (section, row and seat) with a cover photo URL, and moves it between
 * JSON, a database row and ContentValues. Gson fills it from JSON, the Cursor constructor rebuilds
 * it from a row, and getContentValues writes the same column keys back, so the KEY_ constants tie
 * the two directions together. The linked Game is not read from the row: callers pass it in, while
 * getContentValues stores only its id. Several accessors reach through game, so it must be set
 * before they are called.
 */
package com.syranor.app.data.api.model;

import android.content.ContentValues;
import android.content.res.Resources;
import android.database.Cursor;

import com.syranor.util.CursorUtil;
import com.syranor.util.ObjectUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Attendance extends Metadata implements Serializable {

    public static final String KEY_GAME_ID = "game_id";
    public static final String KEY_ROW = "row";
    public static final String KEY_SEAT = "seat";
    public static final String KEY_SECTION = "section";
    public static final String KEY_COVER_PHOTO_URL = "cover_photo_url";
    public static final String KEY_ID = "id";
    /**
     * The JSON key is "cover_photo" while the database column is KEY_COVER_PHOTO_URL
     * ("cover_photo_url"), so renaming one side does not rename the other.
     */
    @SerializedName("cover_photo")
    protected String coverPhotoUrl;
    public Game game;
    public String id;
    public String seat;
    public String section;
    public String row;
    /**
     * listPosition appears in neither getContentValues, the Cursor constructor nor equals, so it
     * lives only in memory.
     */
    public int listPosition;

    public Attendance() {
    }

    /**
     * Only the game id is known here, so it is wrapped in a new Game that getContentValues later
     * reads the id back from.
     */
    public Attendance(String gameId, String section, String row, String seat) {
        this.game = new Game(gameId);
        this.section = section;
        this.row = row;
        this.seat = seat;
    }

    public Attendance(String id, String gameId, String section, String row, String seat) {
        this(gameId, section, row, seat);
        this.id = id;
    }

    /**
     * Reads the cursor's current row; the game_id column is not read, and the caller supplies the
     * matching Game instead.
     */
    public Attendance(Cursor mCursor, Game game) {
        this.game = game;
        CursorUtil cursorUtil = new CursorUtil(mCursor);
        this.coverPhotoUrl = cursorUtil.getStringFromColumnName(KEY_COVER_PHOTO_URL);
        id = cursorUtil.getStringFromColumnName(KEY_ID);
        seat = cursorUtil.getStringFromColumnName(KEY_SEAT);
        section = cursorUtil.getStringFromColumnName(KEY_SECTION);
        row = cursorUtil.getStringFromColumnName(KEY_ROW);
    }

    /**
     * Delegates to game, so game must be non-null; the text itself comes from
     * Game.getAtTitleWithTeams.
     */
    public String getTeamNames(Resources resources) {
        return game.getAtTitleWithTeams(resources);
    }

    /**
     * Throws NullPointerException if game or game.venue is null.
     */
    public String getVenueName() {
        return game.venue.name;
    }

    /**
     * Two attendances are equal when coverPhotoUrl, id, seat, section and row all match pairwise
     * through ObjectUtils.equals; game and listPosition are ignored. Any argument that is not an
     * Attendance goes to the superclass's equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Attendance) {
            Attendance attendance = (Attendance) obj;
            return ObjectUtils.equals(coverPhotoUrl, attendance.coverPhotoUrl) && ObjectUtils.equals(id, attendance.id) && ObjectUtils.equals(seat, attendance.seat) && ObjectUtils.equals(section, attendance.section) && ObjectUtils.equals(row, attendance.row);
        }
        return super.equals(obj);
    }

    /**
     * Keys mirror those read by the Cursor constructor, plus KEY_GAME_ID taken from game.id, so
     * game must be non-null or this throws NullPointerException.
     */
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        values.put(KEY_COVER_PHOTO_URL, coverPhotoUrl);
        values.put(KEY_ID, id);
        values.put(KEY_SEAT, seat);
        values.put(KEY_SECTION, section);
        values.put(KEY_ROW, row);
        values.put(KEY_GAME_ID, game.id);
        return values;
    }

    /**
     * game and its awayTeam (or homeTeam below) must both be set before these logo getters run.
     */
    public String getAwayTeamLogoUrl() {
        return game.awayTeam.getLogoUrl();
    }

    public String getHomeTeamLogoUrl() {
        return game.homeTeam.getLogoUrl();
    }

    public String getCoverPhotoUrl() {
        return coverPhotoUrl;
    }

    public void setCoverPhotoUrl(String coverPhotoUrl) {
        this.coverPhotoUrl = coverPhotoUrl;
    }

    public Game getGame() {
        return game;
    }

    public void setGame(Game game) {
        this.game = game;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSeat() {
        return seat;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getRow() {
        return row;
    }

    public void setRow(String row) {
        this.row = row;
    }

    public int getListPosition() {
        return listPosition;
    }

    public void setListPosition(int listPosition) {
        this.listPosition = listPosition;
    }

    @Override
    public String toString() {
        return "Attendance(coverPhotoUrl=" + getCoverPhotoUrl() + ", game=" + getGame() + ", id=" + getId() + ", seat=" + getSeat() + ", section=" + getSection() + ", row=" + getRow() + ", listPosition=" + getListPosition() + ")";
    }
}
