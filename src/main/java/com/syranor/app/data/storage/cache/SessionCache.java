package com.syranor.app.data.storage.cache;

/**
 * Groups the record caches of one session so they can be emptied together. clear deletes all
 * stored events, games, venues, attendances and teams, in that order. No video cache is held here,
 * so cached video files stay in place.
 */
public class SessionCache {
    private final EventCache eventCache;
    private final GameCache gameCache;
    private final VenueCache venueCache;
    private final AttendanceCache attendanceCache;
    private final TeamCache teamCache;

    public SessionCache(EventCache eventCache, GameCache gameCache, VenueCache venueCache, AttendanceCache attendanceCache, TeamCache teamCache) {

        this.eventCache = eventCache;
        this.gameCache = gameCache;
        this.venueCache = venueCache;
        this.attendanceCache = attendanceCache;
        this.teamCache = teamCache;
    }

    public void clear() {
        eventCache.clear();
        gameCache.clear();
        venueCache.clear();
        attendanceCache.clear();
        teamCache.clear();

    }
}
