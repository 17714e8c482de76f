/*
 * Models one event record tied to a game and possibly an attendance, classed as a photo, a curated
 * photo or an advertisement, and carries it across three forms: Gson JSON, Android Parcels and
 * database rows. Parcelling goes through writeToParcel and the Parcel constructor, which must
 * handle fields in exactly the same order; database rows go through getContentValues and the
 * Cursor constructor, which share the KEY_ column names. JSON names differ from the column names
 * for several fields, so the @SerializedName values and KEY_ constants are not interchangeable.
 * The is* checks classify a record by sourceType and sourceSubtype.
 */
package com.syranor.app.data.api.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.syranor.util.CursorUtil;
import com.syranor.util.ObjectUtils;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.StringUtils;

public class Event extends Metadata implements Parcelable {

    public static final String KEY_ATTENDANCE_ID = "attendance_id";
    public static final String KEY_AWAY_SCORE = "away_score";
    public static final String KEY_CAMPAIGN_TITLE = "campaign_title";
    public static final String KEY_CONTENT_TYPE = "content_type";
    public static final String KEY_EVENT_DESCRIPTION = "description";
    public static final String KEY_EVENT_TITLE = "title";
    public static final String KEY_GAME_ID = "game_id";
    public static final String KEY_HOME_SCORE = "home_score";
    public static final String KEY_ID = "id";
    public static final String KEY_LINK_TEXT = "link_text";
    public static final String KEY_LINK_URL = "link_url";
    public static final String KEY_OVERLAY_URL = "overlay_url";
    public static final String KEY_SHARE_TEXT = "share_text";
    public static final String KEY_SOURCE_SUBTYPE = "source_subtype";
    public static final String KEY_SOURCE_TYPE = "source_type";
    public static final String KEY_CONTENT_URL = "content_url";

    /**
     * Compared case-insensitively against sourceType, and against sourceSubtype for app installs,
     * by the is* methods.
     */
    public static final String SOURCE_TYPE_ADVERTISEMENT = "ADVERTISEMENT";
    public static final String SOURCE_TYPE_CURATED = "curated_event_photo";
    public static final String SOURCE_TYPE_SYRANOR = "photo";
    public static final String SOURCE_SUBTYPE_APP_INSTALL = "APP_INSTALL";

    @SerializedName(KEY_ATTENDANCE_ID)
    private String attendanceId;
    /**
     * JSON uses "score_away" and "score_home", but the column keys are "away_score" and
     * "home_score".
     */
    @SerializedName("score_away")
    private String awayScore;
    @SerializedName(KEY_CAMPAIGN_TITLE)
    private String campaignTitle;
    @SerializedName(KEY_CONTENT_TYPE)
    private String contentType;
    /**
     * The JSON keys "event_title" and "event_description" map to the columns "title" and
     * "description".
     */
    @SerializedName("event_title")
    private String eventTitle;
    @SerializedName("event_description")
    private String eventDescription;
    /**
     * coverPhotoUrl has a JSON name but no KEY_ constant; it is set only from JSON or
     * setCoverPhotoUrl.
     */
    @SerializedName("cover_photo")
    private String coverPhotoUrl;
    @SerializedName(KEY_GAME_ID)
    private String gameId;
    @SerializedName("score_home")
    private String homeScore;
    private int id;
    @SerializedName(KEY_LINK_TEXT)
    private String linkText;
    @SerializedName(KEY_LINK_URL)
    private String linkUrl;
    @SerializedName(KEY_OVERLAY_URL)
    private String overlayUrl;
    @SerializedName(KEY_SHARE_TEXT)
    private String shareText;
    @SerializedName(KEY_SOURCE_SUBTYPE)
    private String sourceSubtype;
    @SerializedName(KEY_SOURCE_TYPE)
    private String sourceType;
    @SerializedName(KEY_CONTENT_URL)
    private String contentUrl;

    public void setAwayScore(String awayScore) {
        this.awayScore = awayScore;
    }

    public void setCampaignTitle(String campaignTitle) {
        this.campaignTitle = campaignTitle;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getCoverPhotoUrl() {
        return coverPhotoUrl;
    }

    public void setCoverPhotoUrl(String coverPhotoUrl) {
        this.coverPhotoUrl = coverPhotoUrl;
    }

    public String getEventDescription() {
        return eventDescription;
    }

    public void setEventDescription(String eventDescription) {
        this.eventDescription = eventDescription;
    }

    public String getEventTitle() {
        return eventTitle;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    public void setLinkText(String linkText) {
        this.linkText = linkText;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setHomeScore(String homeScore) {
        this.homeScore = homeScore;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public String getSourceType() { return sourceType; }

    /**
     * Leaves every reference field null and id at 0; Gson can construct through this before
     * filling fields.
     */
    public Event() {

    }

    /**
     * Reads in the exact order writeToParcel writes: eight strings, the int id, then seven more
     * strings. Changing the order in one method without the other shifts every later field into
     * the wrong member.
     */
    public Event(Parcel in) {
        attendanceId = in.readString();
        awayScore = in.readString();
        campaignTitle = in.readString();
        contentType = in.readString();
        eventDescription = in.readString();
        eventTitle = in.readString();
        gameId = in.readString();
        homeScore = in.readString();
        id = in.readInt();
        linkText = in.readString();
        linkUrl = in.readString();
        overlayUrl = in.readString();
        shareText = in.readString();
        sourceSubtype = in.readString();
        sourceType = in.readString();
        contentUrl = in.readString();
    }

    /**
     * Reads the cursor's current row using the same KEY_ names that getContentValues writes, so a
     * stored row reads back into matching fields.
     */
    public Event(Cursor c) {
        CursorUtil cursorUtil = new CursorUtil(c);
        attendanceId = cursorUtil.getStringFromColumnName(KEY_ATTENDANCE_ID);
        awayScore = cursorUtil.getStringFromColumnName(KEY_AWAY_SCORE);
        campaignTitle = cursorUtil.getStringFromColumnName(KEY_CAMPAIGN_TITLE);
        contentType = cursorUtil.getStringFromColumnName(KEY_CONTENT_TYPE);
        eventDescription = cursorUtil.getStringFromColumnName(KEY_EVENT_DESCRIPTION);
        eventTitle = cursorUtil.getStringFromColumnName(KEY_EVENT_TITLE);
        // game_id is read as a string, so 42 becomes "42" and a missing id stays null.
        gameId = cursorUtil.getStringFromColumnName(KEY_GAME_ID);
        homeScore = cursorUtil.getStringFromColumnName(KEY_HOME_SCORE);
        // id uses getColumnIndexOrThrow directly, so a cursor without an "id" column throws
        // IllegalArgumentException here.
        id = c.getInt(c.getColumnIndexOrThrow(KEY_ID));
        linkText = cursorUtil.getStringFromColumnName(KEY_LINK_TEXT);
        linkUrl = cursorUtil.getStringFromColumnName(KEY_LINK_URL);
        overlayUrl = cursorUtil.getStringFromColumnName(KEY_OVERLAY_URL);
        shareText = cursorUtil.getStringFromColumnName(KEY_SHARE_TEXT);
        sourceSubtype = cursorUtil.getStringFromColumnName(KEY_SOURCE_SUBTYPE);
        sourceType = cursorUtil.getStringFromColumnName(KEY_SOURCE_TYPE);
        contentUrl = cursorUtil.getStringFromColumnName(KEY_CONTENT_URL);

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    /**
     * Returns 0 because the parcel holds only strings and one int, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the wire format shared with the Parcel constructor; a new field must be
     * written and read at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(attendanceId);
        dest.writeString(awayScore);
        dest.writeString(campaignTitle);
        dest.writeString(contentType);
        dest.writeString(eventDescription);
        dest.writeString(eventTitle);
        dest.writeString(gameId);
        dest.writeString(homeScore);
        dest.writeInt(id);
        dest.writeString(linkText);
        dest.writeString(linkUrl);
        dest.writeString(overlayUrl);
        dest.writeString(shareText);
        dest.writeString(sourceSubtype);
        dest.writeString(sourceType);
        dest.writeString(contentUrl);
    }

    /**
     * Android looks up this public static CREATOR field to rebuild an Event from a Parcel, and it
     * does so through the Parcel constructor.
     */
    public static final Creator CREATOR = new Creator() {
        public Event createFromParcel(Parcel in) {
            return new Event(in);
        }

        // Returns an array of the requested size filled with nulls.
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };

    public String getAttendanceId() {
        return attendanceId;
    }

    /**
     * getDescription/setDescription and getEventDescription/setEventDescription read and write the
     * same field.
     */
    public String getDescription() {
        return eventDescription;
    }

    public void setDescription(String description) {
        this.eventDescription = description;
    }

    public String getGameId() {
        return gameId;
    }

    /**
     * Puts every column the Cursor constructor reads, with id as an int, so a row inserted from
     * these values reads back into an Event whose id and fifteen string fields match.
     */
    public ContentValues getContentValues() {
        ContentValues cv = new ContentValues();
        cv.put(KEY_ATTENDANCE_ID, attendanceId);
        cv.put(KEY_AWAY_SCORE, awayScore);
        cv.put(KEY_CAMPAIGN_TITLE, campaignTitle);
        cv.put(KEY_CONTENT_TYPE, contentType);
        cv.put(KEY_EVENT_DESCRIPTION, eventDescription);
        cv.put(KEY_EVENT_TITLE, eventTitle);
        cv.put(KEY_GAME_ID, gameId);
        cv.put(KEY_HOME_SCORE, homeScore);
        cv.put(KEY_ID, id);
        cv.put(KEY_LINK_TEXT, linkText);
        cv.put(KEY_LINK_URL, linkUrl);
        cv.put(KEY_OVERLAY_URL, overlayUrl);
        cv.put(KEY_SHARE_TEXT, shareText);
        cv.put(KEY_SOURCE_SUBTYPE, sourceSubtype);
        cv.put(KEY_SOURCE_TYPE, sourceType);
        cv.put(KEY_CONTENT_URL, contentUrl);
        return cv;
    }

    /**
     * Compares id and the fifteen string fields that are parcelled and stored; coverPhotoUrl is
     * not compared. event must be non-null, or event.id throws NullPointerException. It takes
     * Event, not Object, so it is chosen only when the argument's static type is Event.
     */
    @SuppressWarnings("all")
    public boolean equals(Event event) {
        return id == event.id
                && ObjectUtils.equals(attendanceId, event.attendanceId)
                && ObjectUtils.equals(gameId, event.gameId)
                && ObjectUtils.equals(awayScore, event.awayScore)
                && ObjectUtils.equals(campaignTitle, event.campaignTitle)
                && ObjectUtils.equals(contentType, event.contentType)
                && ObjectUtils.equals(eventTitle, event.eventTitle)
                && ObjectUtils.equals(eventDescription, event.eventDescription)
                && ObjectUtils.equals(homeScore, event.homeScore)
                && ObjectUtils.equals(linkText, event.linkText)
                && ObjectUtils.equals(linkUrl, event.linkUrl)
                && ObjectUtils.equals(overlayUrl, event.overlayUrl)
                && ObjectUtils.equals(shareText, event.shareText)
                && ObjectUtils.equals(sourceSubtype, event.sourceSubtype)
                && ObjectUtils.equals(sourceType, event.sourceType)
                && ObjectUtils.equals(contentUrl, event.contentUrl);
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    /**
     * getTitle and getEventTitle return the same field.
     */
    public String getTitle() {
        return eventTitle;
    }

    public void setAttendanceId(String attendanceId) {
        this.attendanceId = attendanceId;
    }

    public String getAwayScore() {
        return awayScore;
    }

    public String getHomeScore() {
        return homeScore;
    }

    public void setOverlayUrl(String overlayUrl) {
        this.overlayUrl = overlayUrl;
    }

    public String getOverlayUrl() {
        return overlayUrl;
    }

    /**
     * isNotEmpty is true for any non-null, non-empty string, so " " counts as an overlay while
     * null and "" do not.
     */
    public boolean hasOverlay() {
        return StringUtils.isNotEmpty(overlayUrl);
    }

    public String getShareText() {
        return shareText;
    }

    public String getContentType() {
        return contentType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setSourceSubtype(String sourceSubtype) {
        this.sourceSubtype = sourceSubtype;
    }

    /**
     * A null sourceType yields false, and matching ignores case, so "advertisement" also
     * qualifies.
     */
    public boolean isAdvertisement() {
        return sourceType != null && sourceType.equalsIgnoreCase(SOURCE_TYPE_ADVERTISEMENT);
    }

    public boolean isCurated() {
        return sourceType != null && sourceType.equalsIgnoreCase(SOURCE_TYPE_CURATED);
    }

    /**
     * Matches SOURCE_TYPE_SYRANOR, that is sourceType "photo" in any case.
     */
    public boolean isFanpic() {
        return sourceType != null && sourceType.equalsIgnoreCase(SOURCE_TYPE_SYRANOR);
    }

    /**
     * Both checks must pass: sourceType "Advertisement" with sourceSubtype "app_install" gives
     * true, while sourceType "photo" with the same subtype gives false.
     */
    public boolean isAppInstall() {
        return isAdvertisement() && sourceSubtype != null && sourceSubtype.equalsIgnoreCase(SOURCE_SUBTYPE_APP_INSTALL);
    }

    public String getCampaignTitle() {
        return campaignTitle;
    }

    public String getLinkText() {
        return linkText;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getSourceSubtype() {
        return sourceSubtype;
    }

    /**
     * Builds a multi-line dump with one "Label: value" line per field and null values printed as
     * "null"; contentUrl appears under the label "URL".
     */
    public String toString() {
        String result = "EVENT \n";
        result += "ID: " + id + "\n";
        result += "Attendance ID: " + attendanceId + "\n";
        result += "Game ID: " + gameId + "\n";
        result += "Away Score: " + awayScore + "\n";
        result += "Campaign Title: " + campaignTitle + "\n";
        result += "Content Type: " + contentType + "\n";
        result += "Event Title: " + eventTitle + "\n";
        result += "Event Description: " + eventDescription + "\n";
        result += "Home Score: " + homeScore + "\n";
        result += "Link Text: " + linkText + "\n";
        result += "Link URL: " + linkUrl + "\n";
        result += "Overlay URL: " + overlayUrl + "\n";
        result += "Share Text: " + shareText + "\n";
        result += "Source Subtype: " + sourceSubtype + "\n";
        result += "Source Type: " + sourceType + "\n";
        result += "URL: " + contentUrl + "\n";
        return result;
    }
}
