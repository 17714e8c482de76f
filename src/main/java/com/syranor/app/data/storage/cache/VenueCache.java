/*
 * Caches Venue records through a ContentResolver, at URIs built by UriManager, one row per venue
 * id. GameCache writes venues through this class before storing a game and reads them back by
 * venue_id when loading one.
 */
package com.syranor.app.data.storage.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.syranor.app.data.api.model.Venue;
import com.syranor.app.data.provider.UriManager;
import com.syranor.opensource.android.modelrecord.RecordCache;

import java.util.List;

public class VenueCache implements RecordCache<Venue> {
    private final ContentResolver resolver;

    public VenueCache(ContentResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public Venue load(Object key) {
        Venue venue = null;
        // The key must be the venue id as a String.
        String venueId = (String) key;
        Uri uri = new UriManager().buildVenueUri(venueId);
        Cursor cursor = resolver.query(uri, null, null, null, null);
        // With no row the result is null.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            venue = new Venue(cursor);
        }
        cursor.close();
        return venue;
    }

    @Override
    public void store(Object key, Venue venue) {
        Uri uri = new UriManager().buildVenueUri(venue.id);
        ContentValues values = venue.getContentValues();
        // When fewer than 1 row is updated the venue is new, so it is inserted at the same URI.
        if (resolver.update(uri, values, null, null) < 1) {
            values = venue.getContentValues();
            resolver.insert(uri, values);
        }
    }

    @Override
    public void store(Object key, List<Venue> models) {

    }

    @Override
    public List<Venue> loadList(Object key) {
        return null;
    }

    @Override
    public void clear() {
        Uri uri = new UriManager().buildVenuesUri();
        // Deletes every venue row, including those that game rows still refer to.
        resolver.delete(uri, null, null);
    }

    @Override
    public void delete(Venue venue) {
        Uri uri = new UriManager().buildVenueUri((venue.id));
        resolver.delete(uri, null, null);
    }
}
