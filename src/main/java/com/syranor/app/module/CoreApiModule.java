/*
 * Describes how the REST layer is wired for Dagger. One fixed endpoint feeds one shared
 * RestAdapter, which creates the interface-based services. Those services, plus a shared event
 * processor, feed the record objects. Types such as Application, Bus, Client, OkHttpClient, User
 * and the caches have no provider here and must come from elsewhere in the graph, which is why the
 * module is declared incomplete.
 */
package com.syranor.app.module;

import android.app.Application;

import com.syranor.app.data.api.AttendanceService;
import com.syranor.app.data.api.CoreApiHeaders;
import com.syranor.app.data.api.CoreEndpoint;
import com.syranor.app.data.api.CoreEndpoints;
import com.syranor.app.data.api.CoreRestAdapter;
import com.syranor.app.data.api.EventService;
import com.syranor.app.data.api.GameService;
import com.syranor.app.data.api.PasswordService;
import com.syranor.app.data.api.SessionService;
import com.syranor.app.data.api.UserService;
import com.syranor.app.data.api.VenueService;
import com.syranor.app.data.api.VideoService;
import com.syranor.app.data.api.model.User;
import com.syranor.app.data.api.record.AttendanceRecord;
import com.syranor.app.data.api.record.EventRecord;
import com.syranor.app.data.api.record.GameRecord;
import com.syranor.app.data.api.record.OttoResponseProcessor;
import com.syranor.app.data.api.record.UserRecord;
import com.syranor.app.data.api.record.VenueRecord;
import com.syranor.app.data.api.record.VideoRecord;
import com.syranor.app.data.storage.cache.AttendanceCache;
import com.syranor.app.data.storage.cache.EventCache;
import com.syranor.app.data.storage.cache.SessionCache;
import com.syranor.app.data.storage.cache.VenueCache;
import com.syranor.app.data.storage.cache.VideoCache;
import com.syranor.app.ui.LocalyticsManager;
import com.syranor.app.ui.NewRelicManager;
import com.syranor.opensource.android.modelrecord.event.EventProcessor;
import com.syranor.util.ProcessQueue;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.newrelic.agent.android.instrumentation.retrofit.RetrofitInstrumentation;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.otto.Bus;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

import java.lang.reflect.Modifier;
import java.util.Date;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit.Endpoint;
import retrofit.Endpoints;
import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.converter.GsonConverter;

/**
 * injects is empty, so this module only adds bindings to graphs that include it and names no
 * injection targets of its own.
 */
@Module(library = true, complete = false, injects = {})
public final class CoreApiModule {
    // A fixed endpoint returns CoreEndpoints.PRODUCTION.url on every request. Pointing the app at
    // another server means replacing this binding.
    @Provides @Singleton @CoreEndpoint Endpoint provideEndpoint() {
        return Endpoints.newFixedEndpoint(CoreEndpoints.PRODUCTION.url);
    }

    // Gson maps camelCase fields to lower case with underscores, so a field startTime reads the
    // JSON key start_time. excludeFieldsWithModifiers sets the skipped modifiers to TRANSIENT
    // alone, and Date values are parsed by the injected deserializer.
    @Provides @Singleton @CoreRestAdapter RestAdapter provideRestAdapter(
            @CoreEndpoint Endpoint endpoint, Client client, CoreApiHeaders headers,
            JsonDeserializer<Date> deserializer) {
        // custom gson.
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .excludeFieldsWithModifiers(Modifier.TRANSIENT)
                .registerTypeAdapter(Date.class, deserializer)
                .create();

        // builder is a new RestAdapter.Builder, so the instanceof test below is true and its
        // negation false. The client is therefore set through RetrofitInstrumentation.setClient,
        // not builder.setClient.
        RestAdapter.Builder builder = new RestAdapter.Builder();

        // headers acts as the request interceptor, so its additions apply to every call from every
        // service this adapter creates. The Gson built above converts request and response bodies.
        return(
            (!(builder instanceof RestAdapter.Builder) ? builder.setClient(client) : RetrofitInstrumentation.setClient(builder, client))
                .setEndpoint(endpoint)
                .setRequestInterceptor(headers)
                .setConverter(new GsonConverter(gson))
                .build()
        );
    }

    @Provides @Singleton EventProcessor provideEventProcessor(Application app, Bus bus,
            Lazy<UserRecord> userRecord) {
        // Passing the Lazy means no UserRecord is built while this singleton is being made.
        return new OttoResponseProcessor(app, bus, userRecord);
    }

    @Provides @Singleton SessionService provideSessionService(
            @CoreRestAdapter RestAdapter restAdapter) {
        return restAdapter.create(SessionService.class);
    }

    @Provides @Singleton AttendanceService provideAttendanceService(@CoreRestAdapter RestAdapter restAdapter) {
        return restAdapter.create(AttendanceService.class);
    }

    // Unscoped, like the other record providers, so each injection gets a new record.
    @Provides AttendanceRecord provideAttendanceRecord(AttendanceService attendanceService, LocalyticsManager localyticsManager, EventProcessor eventProcessor, User user, NewRelicManager newRelicManager, EventCache eventCache, AttendanceCache attendanceCache) {
        return new AttendanceRecord(attendanceService, localyticsManager, eventProcessor, user, newRelicManager, eventCache, attendanceCache);
    }

    @Provides GameRecord provideGameRecord(GameService gameService, EventProcessor eventProcessor, User user, NewRelicManager newRelicManager) {
        return new GameRecord(gameService, eventProcessor, user, newRelicManager);
    }

    @Provides EventRecord providePhotoRecord(EventService eventService, EventProcessor eventProcessor, User user, NewRelicManager newRelicManager, EventCache eventCache) {
        return new EventRecord(eventService, eventProcessor, user, newRelicManager, eventCache);
    }

    @Provides VideoRecord provideVideoRecord(VideoService videoService, EventProcessor eventProcessor,
                                             NewRelicManager newRelicManager, VideoCache videoCache, @Named("video downloading") ProcessQueue processQueue, Application context) {
        // The constructor order differs from the parameter list: context goes second.
        return new VideoRecord(videoService, context, eventProcessor, newRelicManager, videoCache, processQueue);
    }

    @Provides UserRecord provideUserRecord(UserService userService, SessionService sessionService, PasswordService passwordService, LocalyticsManager localyticsManager, EventProcessor eventProcessor, User user, NewRelicManager newRelicManager, SessionCache sessionCache) {
        // passwordService moves to the last constructor argument.
        return new UserRecord(userService, sessionService, localyticsManager, eventProcessor, user, newRelicManager, sessionCache, passwordService);
    }

    @Provides VenueRecord provideVenueRecord(VenueService venueService,  EventProcessor eventProcessor, NewRelicManager newRelicManager, VenueCache venueCache) {
        return new VenueRecord(venueService, eventProcessor, newRelicManager, venueCache);
    }

    @Provides @Singleton GameService provideGameService(@CoreRestAdapter RestAdapter restAdapter) {
        return restAdapter.create(GameService.class);
    }

    @Provides @Singleton PasswordService providePasswordService(@CoreRestAdapter RestAdapter restAdapter) {
        return restAdapter.create(PasswordService.class);
    }

    @Provides @Singleton EventService providePhotoService(@CoreRestAdapter RestAdapter restAdapter) {
        return restAdapter.create(EventService.class);
    }

    // Built from the OkHttpClient directly rather than through restAdapter.create.
    @Provides @Singleton VideoService provideVideoService(OkHttpClient client) {
        return new VideoService(client);
    }

    @Provides @Singleton UserService provideUserService(@CoreRestAdapter RestAdapter restAdapter) {
        return restAdapter.create(UserService.class);
    }

    @Provides @Singleton VenueService provideVenueService(@CoreRestAdapter RestAdapter restAdapter) {
        return restAdapter.create(VenueService.class);
    }
}
