package com.syranor.app.data.provider;

import android.content.ContentResolver;
import android.content.UriMatcher;
import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

public class UriManager extends UriMatcher {

    /**
     * Authority part of every URI built and matched here; a URI with any other authority gets
     * NO_MATCH.
     */
    private static final String AUTHORITY = "com.syranor.app";

    // URI match codes
    public static final int CODE_ATTENDANCE = 100;
    public static final int CODE_ATTENDANCES = 101;
    public static final int CODE_EVENT = 200;
    public static final int CODE_EVENTS = 201;
    /**
     * Falls in the event range although its URI starts with attendance/, because it addresses the
     * events listed under one attendance key.
     */
    public static final int CODE_ATTENDANCE_EVENTS = 202;
    public static final int CODE_TEAM = 300;
    public static final int CODE_TEAMS = 301;
    public static final int CODE_VENUE = 400;
    public static final int CODE_VENUES = 401;
    public static final int CODE_GAME = 500;
    public static final int CODE_GAMES = 501;
    public static final int CODE_VIDEO = 600;
    public static final int CODE_VIDEOS = 601;

    // URI paths
    private static final String PATH_ATTENDANCE = "attendance/";
    /**
     * '#' is the UriMatcher wildcard for a segment made only of digits, so attendance/abc is not
     * matched; '*', used for video, accepts any text in one segment.
     */
    private static final String PATH_ATTENDANCE_WITH_KEY = PATH_ATTENDANCE + "#";
    private static final String PATH_ATTENDANCES = "attendances/";
    /**
     * Index of the key among the path segments of an attendance-events URI: segment 0 is
     * attendance, 1 is the key and 2 is events.
     */
    public static final int PATH_SEGMENT_EVENT_ATTENDANCE = 1;
    private static final String SEGMENT_EVENT = "events/";
    private static final String PATH_ATTENDANCE_EVENTS = PATH_ATTENDANCE_WITH_KEY + "/" + SEGMENT_EVENT;
    private static final String PATH_EVENTS = "events/";
    private static final String PATH_EVENT = "event/";
    private static final String PATH_EVENT_WITH_KEY = PATH_EVENT + "#";
    private static final String PATH_VIDEO = "video/";
    private static final String PATH_VIDEO_WITH_KEY = PATH_VIDEO + "*";
    private static final String PATH_VIDEOS = "videos";
    private static final String PATH_TEAM = "team/";
    private static final String PATH_TEAM_WITH_KEY = PATH_TEAM + "#";
    private static final String PATH_TEAMS = "teams/";
    private static final String PATH_VENUE = "venue/";
    private static final String PATH_VENUE_WITH_KEY = PATH_VENUE + "#";
    private static final String PATH_VENUES = "venues/";
    private static final String PATH_GAME = "game/";
    private static final String PATH_GAME_WITH_KEY = PATH_GAME + "#";
    private static final String PATH_GAMES = "games/";

    private static final String BASE_FILE_PATH = "file://";

    public UriManager() {
        // NO_MATCH as the root code makes match() return -1 for the bare authority and for any
        // path not registered below.
        super(NO_MATCH);
        // UriMatcher splits each pattern on '/', and Java's split drops the trailing empty token,
        // so the trailing slash in the path constants adds no segment.
        addURI(AUTHORITY, PATH_ATTENDANCE_WITH_KEY, CODE_ATTENDANCE);
        addURI(AUTHORITY, PATH_ATTENDANCES, CODE_ATTENDANCES);
        addURI(AUTHORITY, PATH_ATTENDANCE_EVENTS, CODE_ATTENDANCE_EVENTS);
        addURI(AUTHORITY, PATH_EVENTS, CODE_EVENTS);
        addURI(AUTHORITY, PATH_EVENT, CODE_EVENT);
        addURI(AUTHORITY, PATH_EVENT_WITH_KEY, CODE_EVENT);
        addURI(AUTHORITY, PATH_VIDEOS, CODE_VIDEOS);
        addURI(AUTHORITY, PATH_VIDEO, CODE_VIDEO);
        addURI(AUTHORITY, PATH_VIDEO_WITH_KEY, CODE_VIDEO);
        // Team, venue and game keys are registered with '#', so their String keys must be all
        // digits for match() to return the item code.
        addURI(AUTHORITY, PATH_TEAM_WITH_KEY, CODE_TEAM);
        addURI(AUTHORITY, PATH_TEAMS, CODE_TEAMS);
        addURI(AUTHORITY, PATH_VENUE_WITH_KEY, CODE_VENUE);
        addURI(AUTHORITY, PATH_VENUES, CODE_VENUES);
        addURI(AUTHORITY, PATH_GAME_WITH_KEY, CODE_GAME);
        addURI(AUTHORITY, PATH_GAMES, CODE_GAMES);
    }

    public Uri buildFileUriFromPath(final String path) {
        // The path is appended exactly as given, with no escaping.
        final String uriString = BASE_FILE_PATH + path;
        return Uri.parse(uriString);
    }

    public Uri buildEventsUri() {
        final String uri = String.format(Locale.US, "%s://%s/%s", ContentResolver.SCHEME_CONTENT, AUTHORITY,
                PATH_EVENTS);
        return Uri.parse(uri);
    }

    public Uri buildAttendanceEventsUri(final String key) {
        final String uri = String.format(Locale.US, "%s://%s/%s%s/%s", ContentResolver.SCHEME_CONTENT, AUTHORITY,
                PATH_ATTENDANCE, key, SEGMENT_EVENT);
        return Uri.parse(uri);
    }

    public Uri buildEventUri(final int id) {
        final String uri = String
                .format(Locale.US, "%s://%s/%s%s", ContentResolver.SCHEME_CONTENT, AUTHORITY, PATH_EVENT, id);
        return Uri.parse(uri);
    }

    public Uri buildVideosUri() {
        final String uri = String
                .format(Locale.US, "%s://%s/%s", ContentResolver.SCHEME_CONTENT, AUTHORITY, PATH_VIDEOS);
        return Uri.parse(uri);
    }

    public Uri buildVideoUri(final String key) {
        try {
            final String encoded = URLEncoder.encode(key, "UTF-8");
            final String uri = String.format(Locale.US, "%s://%s/%s%s", ContentResolver.SCHEME_CONTENT, AUTHORITY,
                    PATH_VIDEO, encoded);
            return Uri.parse(uri);
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this checked exception is only rewrapped
            // as an unchecked one.
            throw new RuntimeException(e);
        }
    }

    public Uri buildTeamUri(final String key) {
        // The key is inserted unescaped, unlike in buildVideoUri.
        final String uri = String
                .format(Locale.US, "%s://%s/%s%s", ContentResolver.SCHEME_CONTENT, AUTHORITY, PATH_TEAM, key);
        return Uri.parse(uri);
    }

    public Uri buildTeamsUri() {
        final String uri = String
                .format(Locale.US, "%s://%s/%s", ContentResolver.SCHEME_CONTENT, AUTHORITY, PATH_TEAMS);
        return Uri.parse(uri);
    }

    public Uri buildVenueUri(final String key) {
        final String uri = String.format(Locale.US, "%s://%s/%s%s", ContentResolver.SCHEME_CONTENT, AUTHORITY,
                PATH_VENUE, key);
        return Uri.parse(uri);
    }

    public Uri buildVenuesUri() {
        final String uri = String.format(Locale.US, "%s://%s/%s", ContentResolver.SCHEME_CONTENT, AUTHORITY,
                PATH_VENUES);
        return Uri.parse(uri);
    }

    public Uri buildGameUri(final String key) {
        final String uri = String
                .format(Locale.US, "%s://%s/%s%s", ContentResolver.SCHEME_CONTENT, AUTHORITY, PATH_GAME, key);
        return Uri.parse(uri);
    }

    public Uri buildGamesUri() {
        final String uri = String
                .format(Locale.US, "%s://%s/%s", ContentResolver.SCHEME_CONTENT, AUTHORITY, PATH_GAMES);
        return Uri.parse(uri);
    }

    public Uri buildAttendanceUri(final String key) {
        final String uri = String.format(Locale.US, "%s://%s/%s%s", ContentResolver.SCHEME_CONTENT, AUTHORITY,
                PATH_ATTENDANCE, key);
        return Uri.parse(uri);
    }

    public Uri buildAttendancesUri() {
        final String uri = String.format(Locale.US, "%s://%s/%s", ContentResolver.SCHEME_CONTENT, AUTHORITY,
                PATH_ATTENDANCES);
        return Uri.parse(uri);
    }
}
