/*
 * Declares how storage, cache and network objects are built for Dagger 1 injection. Building-block
 * providers turn the Application into preferences, folders and a ContentResolver. Cache providers
 * build each cache on that resolver: GameCache takes VenueCache and TeamCache, AttendanceCache
 * takes GameCache, and SessionCache takes all five. Network providers create one OkHttpClient,
 * wrap it as the Retrofit Client, set up Picasso, and supply a Gson deserializer for UTC
 * timestamps or plain dates. Methods marked @Singleton run once per graph; the others run on every
 * injection.
 */
package com.syranor.app.module;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;

import com.syranor.app.data.storage.ImageFolder;
import com.syranor.app.data.storage.LocalData;
import com.syranor.app.data.storage.VideoCacheFolder;
import com.syranor.app.data.storage.cache.AttendanceCache;
import com.syranor.app.data.storage.cache.EventCache;
import com.syranor.app.data.storage.cache.GameCache;
import com.syranor.app.data.storage.cache.SessionCache;
import com.syranor.app.data.storage.cache.TeamCache;
import com.syranor.app.data.storage.cache.VenueCache;
import com.syranor.app.data.storage.cache.VideoCache;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import dagger.Module;
import dagger.Provides;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Singleton;

import retrofit.client.Client;
import retrofit.client.OkClient;

/**
 * complete=false lets providers take Application and Bus without binding them here, and
 * library=true keeps unused bindings from failing validation.
 */
@Module(
        includes = CoreApiModule.class,
        complete = false,
        library = true
)
public class DataModule {

    // region Building Blocks

    @Singleton
    @Provides
    SharedPreferences provideSharedPreferences(Application app) {
        // One preferences file named "syranor" per process. Renaming it starts from an empty file
        // and loses values already stored.
        return app.getSharedPreferences("syranor", Context.MODE_PRIVATE);
    }

    /**
     * Unscoped: each injection gets a new LocalData, but all of them wrap the one singleton
     * SharedPreferences.
     */
    @Provides
    LocalData provideLocalData(SharedPreferences prefs) {
        return new LocalData(prefs);
    }

    @Provides
    ImageFolder provideImageFolder(Application app) {
        return new ImageFolder(app);
    }

    @Provides
    VideoCacheFolder provideVideoCacheFolder(Application app) {
        return new VideoCacheFolder(app);
    }

    @Provides
    ContentResolver provideContentResolver(Application app) {
        return app.getContentResolver();
    }

    // endregion

    // region Cache

    @Provides
    SessionCache provideSessionCache(EventCache photoCache, VenueCache venueCache, TeamCache teamCache,
                                     GameCache gameCache, AttendanceCache attendanceCache) {
        // The constructor takes the caches in the order event, game, venue, attendance, team,
        // which differs from this method's parameter order; the adapter calls this method in
        // parameter order.
        return new SessionCache(photoCache, gameCache, venueCache, attendanceCache, teamCache);
    }

    @Provides
    EventCache providePhotoCache(ContentResolver resolver) {
        return new EventCache(resolver);
    }

    @Provides
    VenueCache provideVenueCache(ContentResolver resolver) {
        return new VenueCache(resolver);
    }

    @Provides
    TeamCache provideTeamCache(ContentResolver resolver) {
        return new TeamCache(resolver);
    }

    /**
     * Each call receives a new VenueCache and TeamCache from their unscoped providers, not ones
     * shared with a SessionCache.
     */
    @Provides
    GameCache provideGameCache(ContentResolver resolver, VenueCache venueCache, TeamCache teamCache) {
        return new GameCache(resolver, venueCache, teamCache);
    }

    @Provides
    VideoCache provideVideoCache(ContentResolver resolver, VideoCacheFolder folder, Bus bus) {
        return new VideoCache(resolver, folder, bus);
    }

    @Provides
    AttendanceCache provideAttendanceCache(ContentResolver resolver, GameCache gameCache) {
        return new AttendanceCache(resolver, gameCache);
    }

    // endregion

    // region Network

    @Singleton
    @Provides
    OkHttpClient provideOkHttpClient(Application app) {
        return new OkHttpClient();
    }

    @Singleton
    @Provides
    Client provideClient(OkHttpClient client) {
        // Both this Client and the OkHttpClient it wraps are singletons, so every Retrofit call
        // goes through the same OkHttp client.
        return new OkClient(client);
    }

    @Singleton
    @Provides
    Picasso providePicasso(Application context) {
        // Picasso.with returns Picasso's process-wide default instance, building it from the
        // context on first use.
        return Picasso.with(context);
    }

    @Singleton
    @Provides
    JsonDeserializer<Date> provideJSONDeserializer() {
        // Only the format patterns are stored; formatters are created inside deserialize.
        return new JsonDeserializer<Date>() {

            // Tried in this order. The timestamp pattern comes first because parse(String) needs
            // only a matching prefix. With the date-only pattern first, a value of the form
            // yyyy-MM-ddTHH:mm:ssZ would match on its date part and lose the time.
            private String [] formats = new String[] {
                    "yyyy-MM-dd'T'HH:mm:ss'Z'",
                    "yyyy-MM-dd"
            };

            @Override
            public Date deserialize(JsonElement element, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                // The first pattern that parses wins; a ParseException only moves on to the next
                // pattern.
                for (String format : formats) {
                    try {
                        // A new SimpleDateFormat for each attempt, because that class keeps
                        // mutable state while parsing and this one deserializer instance is shared
                        // across the graph.
                        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.US);
                        // A timestamp ending in Z is in UTC; a plain date is read in the local zone.
                        if (format.endsWith("'Z'")) {
                            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                        }
                        // Any text after the matched prefix is ignored, so a full timestamp that
                        // fails the first pattern can still match the second pattern on its date
                        // part.
                        return formatter.parse(element.getAsString());
                    } catch (ParseException ignored) {}
                }
                // Reached only after every pattern failed. The message lists the patterns as
                // Arrays.toString renders them: [yyyy-MM-dd'T'HH:mm:ss'Z', yyyy-MM-dd].
                throw new JsonParseException("Unparseable date: \"" + element.getAsString() + "\". Supported formats: " + Arrays.toString(formats));
            }
        };
    }

    // endregion
}
