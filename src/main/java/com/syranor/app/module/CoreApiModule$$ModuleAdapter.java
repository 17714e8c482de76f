/*
 * Registers each @Provides method of CoreApiModule with a Dagger 1 object graph, as key-to-binding
 * entries. getBindings maps each key string to one nested Binding, and each Binding holds the
 * module object. The linker first calls attach, so a binding can look up the bindings it needs by
 * key. It then calls getDependencies to report them for graph checks. Finally get calls the
 * matching module method with the values those bindings produce. The endpoint, the RestAdapter,
 * the services and the event processor are singletons, while every record binding builds a new
 * object on each get.
 */
package com.syranor.app.module;

import android.app.Application;

import com.syranor.app.data.api.AttendanceService;
import com.syranor.app.data.api.CoreApiHeaders;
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
import com.google.gson.JsonDeserializer;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.otto.Bus;

import dagger.Lazy;
import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;

import java.util.Date;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import retrofit.Endpoint;
import retrofit.RestAdapter;
import retrofit.client.Client;

/**
 * A manifest of {@code @Provides} methods for {@link CoreApiModule}.
 */
@SuppressWarnings({"unchecked", "unused"})
public final class CoreApiModule$$ModuleAdapter extends ModuleAdapter<CoreApiModule> {
  // All three are empty: the module names no injects entries, requests no static injections and
  // includes no other module.
  private static final String[] INJECTS = {};
  private static final Class<?>[] STATIC_INJECTIONS = {};
  private static final Class<?>[] INCLUDES = {};

  public CoreApiModule$$ModuleAdapter() {
    // After the arrays come, in ModuleAdapter's order, overrides false, complete false and library
    // true, matching the @Module annotation. With complete false, bindings here may request types
    // such as Application or Bus that must come from outside this module. With library true,
    // bindings that nobody uses do not fail validation.
    super(INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  // Supplies the module object whose provide methods every binding calls; CoreApiModule has no
  // fields, so any fresh instance behaves the same.
  @Override public CoreApiModule newModule() {
    return new CoreApiModule();
  }

  // Adds one entry per provide method, seventeen in all. Each key is the qualifier annotation, if
  // any, then a slash, then the type name, for example
  // "@com.syranor.app.data.api.CoreEndpoint()/retrofit.Endpoint". Consumers must request exactly
  // the same string. A second put with the same key would replace the first, so each type and
  // qualifier pair appears once.
  @Override public void getBindings(Map<String, Binding<?>> bindings) {
    bindings.put("@com.syranor.app.data.api.CoreEndpoint()/retrofit.Endpoint", new ProvideEndpointProvidesAdapter(module));
    bindings.put("@com.syranor.app.data.api.CoreRestAdapter()/retrofit.RestAdapter", new ProvideRestAdapterProvidesAdapter(module));
    bindings.put("com.syranor.opensource.android.modelrecord.event.EventProcessor", new ProvideEventProcessorProvidesAdapter(module));
    bindings.put("com.syranor.app.data.api.SessionService", new ProvideSessionServiceProvidesAdapter(module));
    bindings.put("com.syranor.app.data.api.AttendanceService", new ProvideAttendanceServiceProvidesAdapter(module));
    bindings.put("com.syranor.app.data.api.record.AttendanceRecord", new ProvideAttendanceRecordProvidesAdapter(module));
    bindings.put("com.syranor.app.data.api.record.GameRecord", new ProvideGameRecordProvidesAdapter(module));
    // The EventRecord key is served by the Photo-named adapter, which calls providePhotoRecord;
    // searching for an EventRecord adapter by name will not find it.
    bindings.put("com.syranor.app.data.api.record.EventRecord", new ProvidePhotoRecordProvidesAdapter(module));
    bindings.put("com.syranor.app.data.api.record.VideoRecord", new ProvideVideoRecordProvidesAdapter(module));
    bindings.put("com.syranor.app.data.api.record.UserRecord", new ProvideUserRecordProvidesAdapter(module));
    bindings.put("com.syranor.app.data.api.record.VenueRecord", new ProvideVenueRecordProvidesAdapter(module));
    bindings.put("com.syranor.app.data.api.GameService", new ProvideGameServiceProvidesAdapter(module));
    bindings.put("com.syranor.app.data.api.PasswordService", new ProvidePasswordServiceProvidesAdapter(module));
    // Likewise, the EventService key maps to ProvidePhotoServiceProvidesAdapter, which calls
    // providePhotoService.
    bindings.put("com.syranor.app.data.api.EventService", new ProvidePhotoServiceProvidesAdapter(module));
    bindings.put("com.syranor.app.data.api.VideoService", new ProvideVideoServiceProvidesAdapter(module));
    bindings.put("com.syranor.app.data.api.UserService", new ProvideUserServiceProvidesAdapter(module));
    bindings.put("com.syranor.app.data.api.VenueService", new ProvideVenueServiceProvidesAdapter(module));
  }

  // A leaf binding: the endpoint needs no other binding, so it overrides neither attach nor
  // getDependencies, and get just asks the module for the fixed endpoint.
  public static final class ProvideEndpointProvidesAdapter extends Binding<Endpoint>
      implements Provider<Endpoint> {
    private final CoreApiModule module;

    public ProvideEndpointProvidesAdapter(CoreApiModule module) {
      // The arguments are the provide key, no members-injection key, singleton true so the linker
      // caches the first Endpoint returned, and a readable origin that names the provider method
      // in error messages.
      super("@com.syranor.app.data.api.CoreEndpoint()/retrofit.Endpoint", null, true, "com.syranor.app.module.CoreApiModule.provideEndpoint()");
      this.module = module;
      // In library mode the graph does not report this binding as an error when nothing injects
      // it.
      setLibrary(true);
    }

    @Override public Endpoint get() {
      return module.provideEndpoint();
    }
  }

  // Builds SessionService from the shared CoreRestAdapter, so its calls use the same endpoint,
  // headers and JSON conversion as the other REST services.
  public static final class ProvideSessionServiceProvidesAdapter extends Binding<SessionService>
      implements Provider<SessionService> {
    private final CoreApiModule module;
    /**
     * Stays null until attach runs, so calling get before attach throws a NullPointerException.
     */
    private Binding<RestAdapter> restAdapter;

    public ProvideSessionServiceProvidesAdapter(CoreApiModule module) {
      super("com.syranor.app.data.api.SessionService", null, true, "com.syranor.app.module.CoreApiModule.provideSessionService()");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Requests the adapter by its qualified key; without the CoreRestAdapter prefix, the lookup
      // would miss this module's RestAdapter entry. The module class tells the linker who asked,
      // and the class loader tells it where to load the type.
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("@com.syranor.app.data.api.CoreRestAdapter()/retrofit.RestAdapter", CoreApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting this dependency lets the graph check that the whole chain beneath the adapter
      // (endpoint, client, headers, deserializer) is bound and has no cycle.
      getBindings.add(restAdapter);
    }

    @Override public SessionService get() {
      // After the first call, restAdapter.get() returns the cached adapter, so every service
      // shares one RestAdapter; the service is cached too, because this binding is a singleton.
      return module.provideSessionService(restAdapter.get());
    }
  }

  // Provides the single event processor that all six record bindings in this class receive.
  public static final class ProvideEventProcessorProvidesAdapter extends Binding<EventProcessor>
      implements Provider<EventProcessor> {
    private final CoreApiModule module;
    private Binding<Application> app;
    private Binding<Bus> bus;
    /**
     * Lazy breaks a cycle: UserRecord needs EventProcessor, so a plain UserRecord here would make
     * each construction wait on the other. The Lazy wrapper defers building the UserRecord until
     * the processor first asks for it.
     */
    private Binding<Lazy<UserRecord>> userRecord;

    public ProvideEventProcessorProvidesAdapter(CoreApiModule module) {
      super("com.syranor.opensource.android.modelrecord.event.EventProcessor", null, true, "com.syranor.app.module.CoreApiModule.provideEventProcessor()");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      app = (Binding<Application>) linker.requestBinding("android.app.Application", CoreApiModule.class, getClass().getClassLoader());
      bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", CoreApiModule.class, getClass().getClassLoader());
      // The key includes the type argument, so dagger.Lazy<...UserRecord> is its own key; the
      // linker serves it by wrapping the UserRecord binding.
      userRecord = (Binding<Lazy<UserRecord>>) linker.requestBinding("dagger.Lazy<com.syranor.app.data.api.record.UserRecord>", CoreApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(app);
      getBindings.add(bus);
      // All three go into getBindings because each is read in get.
      getBindings.add(userRecord);
    }

    @Override public EventProcessor get() {
      // Passes the Lazy object itself, not a UserRecord. app and bus have no binding in this
      // module, which is why the module is declared incomplete.
      return module.provideEventProcessor(app.get(), bus.get(), userRecord.get());
    }
  }

  // The central binding: every REST-based service here gets this one adapter. It combines the
  // qualified endpoint from this module with a client, header interceptor and Date deserializer
  // that no binding in this class supplies.
  public static final class ProvideRestAdapterProvidesAdapter extends Binding<RestAdapter>
      implements Provider<RestAdapter> {
    private final CoreApiModule module;
    private Binding<Endpoint> endpoint;
    private Binding<Client> client;
    private Binding<CoreApiHeaders> headers;
    /**
     * The key uses the full generic type, so a JsonDeserializer bound for any type other than Date
     * would not satisfy it.
     */
    private Binding<JsonDeserializer<Date>> deserializer;

    public ProvideRestAdapterProvidesAdapter(CoreApiModule module) {
      super("@com.syranor.app.data.api.CoreRestAdapter()/retrofit.RestAdapter", null, true, "com.syranor.app.module.CoreApiModule.provideRestAdapter()");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Uses the same qualified endpoint key that getBindings registers, which links this binding
      // to ProvideEndpointProvidesAdapter.
      endpoint = (Binding<Endpoint>) linker.requestBinding("@com.syranor.app.data.api.CoreEndpoint()/retrofit.Endpoint", CoreApiModule.class, getClass().getClassLoader());
      client = (Binding<Client>) linker.requestBinding("retrofit.client.Client", CoreApiModule.class, getClass().getClassLoader());
      headers = (Binding<CoreApiHeaders>) linker.requestBinding("com.syranor.app.data.api.CoreApiHeaders", CoreApiModule.class, getClass().getClassLoader());
      deserializer = (Binding<JsonDeserializer<Date>>) linker.requestBinding("com.google.gson.JsonDeserializer<java.util.Date>", CoreApiModule.class, getClass().getClassLoader());
    }

    /**
     * The order of adds does not matter here; the set only records which bindings must be present
     * and linked.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(endpoint);
      getBindings.add(client);
      getBindings.add(headers);
      getBindings.add(deserializer);
    }

    @Override public RestAdapter get() {
      // The argument order must match provideRestAdapter's parameters: endpoint, client, headers,
      // deserializer.
      return module.provideRestAdapter(endpoint.get(), client.get(), headers.get(), deserializer.get());
    }
  }

  // Singleton: every get after the first returns the same AttendanceService, and each
  // AttendanceRecord built below receives that instance.
  public static final class ProvideAttendanceServiceProvidesAdapter extends Binding<AttendanceService>
      implements Provider<AttendanceService> {
    private final CoreApiModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvideAttendanceServiceProvidesAdapter(CoreApiModule module) {
      super("com.syranor.app.data.api.AttendanceService", null, true, "com.syranor.app.module.CoreApiModule.provideAttendanceService()");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("@com.syranor.app.data.api.CoreRestAdapter()/retrofit.RestAdapter", CoreApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    /**
     * Runs once per linker cache; the module turns the adapter into the service through
     * restAdapter.create.
     */
    @Override public AttendanceService get() {
      return module.provideAttendanceService(restAdapter.get());
    }
  }

  // Serves the EventService key by calling providePhotoService; the EventRecord binding requests
  // this key.
  public static final class ProvidePhotoServiceProvidesAdapter extends Binding<EventService>
      implements Provider<EventService> {
    private final CoreApiModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvidePhotoServiceProvidesAdapter(CoreApiModule module) {
      super("com.syranor.app.data.api.EventService", null, true, "com.syranor.app.module.CoreApiModule.providePhotoService()");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("@com.syranor.app.data.api.CoreRestAdapter()/retrofit.RestAdapter", CoreApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override public EventService get() {
      return module.providePhotoService(restAdapter.get());
    }
  }

  // Not a singleton: each injection point gets a new UserRecord, though the services and event
  // processor it receives are singletons of this class.
  public static final class ProvideUserRecordProvidesAdapter extends Binding<UserRecord>
      implements Provider<UserRecord> {
    private final CoreApiModule module;
    private Binding<UserService> userService;
    private Binding<SessionService> sessionService;
    private Binding<PasswordService> passwordService;
    private Binding<LocalyticsManager> localyticsManager;
    private Binding<EventProcessor> eventProcessor;
    private Binding<User> user;
    private Binding<NewRelicManager> newRelicManager;
    private Binding<SessionCache> sessionCache;

    public ProvideUserRecordProvidesAdapter(CoreApiModule module) {
      // The false third argument leaves this binding unscoped, so the linker does not cache its
      // result and get runs on every request.
      super("com.syranor.app.data.api.record.UserRecord", null, false, "com.syranor.app.module.CoreApiModule.provideUserRecord()");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      userService = (Binding<UserService>) linker.requestBinding("com.syranor.app.data.api.UserService", CoreApiModule.class, getClass().getClassLoader());
      sessionService = (Binding<SessionService>) linker.requestBinding("com.syranor.app.data.api.SessionService", CoreApiModule.class, getClass().getClassLoader());
      passwordService = (Binding<PasswordService>) linker.requestBinding("com.syranor.app.data.api.PasswordService", CoreApiModule.class, getClass().getClassLoader());
      localyticsManager = (Binding<LocalyticsManager>) linker.requestBinding("com.syranor.app.ui.LocalyticsManager", CoreApiModule.class, getClass().getClassLoader());
      eventProcessor = (Binding<EventProcessor>) linker.requestBinding("com.syranor.opensource.android.modelrecord.event.EventProcessor", CoreApiModule.class, getClass().getClassLoader());
      user = (Binding<User>) linker.requestBinding("com.syranor.app.data.api.model.User", CoreApiModule.class, getClass().getClassLoader());
      newRelicManager = (Binding<NewRelicManager>) linker.requestBinding("com.syranor.app.ui.NewRelicManager", CoreApiModule.class, getClass().getClassLoader());
      // No binding in this class supplies SessionCache, User, LocalyticsManager or
      // NewRelicManager; they must resolve from elsewhere in the graph.
      sessionCache = (Binding<SessionCache>) linker.requestBinding("com.syranor.app.data.storage.cache.SessionCache", CoreApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(userService);
      getBindings.add(sessionService);
      getBindings.add(passwordService);
      getBindings.add(localyticsManager);
      getBindings.add(eventProcessor);
      getBindings.add(user);
      getBindings.add(newRelicManager);
      getBindings.add(sessionCache);
    }

    @Override public UserRecord get() {
      // Values are fetched in the order listed. provideUserRecord then reorders them for the
      // UserRecord constructor, passing passwordService last.
      return module.provideUserRecord(userService.get(), sessionService.get(), passwordService.get(), localyticsManager.get(), eventProcessor.get(), user.get(), newRelicManager.get(), sessionCache.get());
    }
  }

  // Another RestAdapter-backed singleton, requested by the GameRecord binding below.
  public static final class ProvideGameServiceProvidesAdapter extends Binding<GameService>
      implements Provider<GameService> {
    private final CoreApiModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvideGameServiceProvidesAdapter(CoreApiModule module) {
      super("com.syranor.app.data.api.GameService", null, true, "com.syranor.app.module.CoreApiModule.provideGameService()");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("@com.syranor.app.data.api.CoreRestAdapter()/retrofit.RestAdapter", CoreApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override public GameService get() {
      return module.provideGameService(restAdapter.get());
    }
  }

  // Each get builds a fresh VenueRecord around the shared VenueService and event processor, plus
  // whatever the VenueCache binding supplies.
  public static final class ProvideVenueRecordProvidesAdapter extends Binding<VenueRecord>
      implements Provider<VenueRecord> {
    private final CoreApiModule module;
    private Binding<VenueService> venueService;
    private Binding<EventProcessor> eventProcessor;
    private Binding<NewRelicManager> newRelicManager;
    private Binding<VenueCache> venueCache;

    public ProvideVenueRecordProvidesAdapter(CoreApiModule module) {
      super("com.syranor.app.data.api.record.VenueRecord", null, false, "com.syranor.app.module.CoreApiModule.provideVenueRecord()");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      venueService = (Binding<VenueService>) linker.requestBinding("com.syranor.app.data.api.VenueService", CoreApiModule.class, getClass().getClassLoader());
      eventProcessor = (Binding<EventProcessor>) linker.requestBinding("com.syranor.opensource.android.modelrecord.event.EventProcessor", CoreApiModule.class, getClass().getClassLoader());
      newRelicManager = (Binding<NewRelicManager>) linker.requestBinding("com.syranor.app.ui.NewRelicManager", CoreApiModule.class, getClass().getClassLoader());
      venueCache = (Binding<VenueCache>) linker.requestBinding("com.syranor.app.data.storage.cache.VenueCache", CoreApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(venueService);
      getBindings.add(eventProcessor);
      getBindings.add(newRelicManager);
      getBindings.add(venueCache);
    }

    @Override public VenueRecord get() {
      return module.provideVenueRecord(venueService.get(), eventProcessor.get(), newRelicManager.get(), venueCache.get());
    }
  }

  // Needs the Application as well as a named download queue, so it depends on two keys that other
  // record bindings do not use.
  public static final class ProvideVideoRecordProvidesAdapter extends Binding<VideoRecord>
      implements Provider<VideoRecord> {
    private final CoreApiModule module;
    private Binding<VideoService> videoService;
    private Binding<EventProcessor> eventProcessor;
    private Binding<NewRelicManager> newRelicManager;
    private Binding<VideoCache> videoCache;
    private Binding<ProcessQueue> processQueue;
    private Binding<Application> context;

    public ProvideVideoRecordProvidesAdapter(CoreApiModule module) {
      super("com.syranor.app.data.api.record.VideoRecord", null, false, "com.syranor.app.module.CoreApiModule.provideVideoRecord()");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      videoService = (Binding<VideoService>) linker.requestBinding("com.syranor.app.data.api.VideoService", CoreApiModule.class, getClass().getClassLoader());
      eventProcessor = (Binding<EventProcessor>) linker.requestBinding("com.syranor.opensource.android.modelrecord.event.EventProcessor", CoreApiModule.class, getClass().getClassLoader());
      newRelicManager = (Binding<NewRelicManager>) linker.requestBinding("com.syranor.app.ui.NewRelicManager", CoreApiModule.class, getClass().getClassLoader());
      videoCache = (Binding<VideoCache>) linker.requestBinding("com.syranor.app.data.storage.cache.VideoCache", CoreApiModule.class, getClass().getClassLoader());
      // The Named value, including its space, must match the @Named on the queue's provider
      // exactly; otherwise no binding is found for this key.
      processQueue = (Binding<ProcessQueue>) linker.requestBinding("@javax.inject.Named(value=video downloading)/com.syranor.util.ProcessQueue", CoreApiModule.class, getClass().getClassLoader());
      // Requests Application under its plain type key, the same key the event processor binding
      // uses, so both receive whatever single Application the graph holds.
      context = (Binding<Application>) linker.requestBinding("android.app.Application", CoreApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(videoService);
      getBindings.add(eventProcessor);
      getBindings.add(newRelicManager);
      getBindings.add(videoCache);
      getBindings.add(processQueue);
      getBindings.add(context);
    }

    @Override public VideoRecord get() {
      // context is passed last here; provideVideoRecord moves it to the second constructor
      // argument.
      return module.provideVideoRecord(videoService.get(), eventProcessor.get(), newRelicManager.get(), videoCache.get(), processQueue.get(), context.get());
    }
  }

  // Builds EventRecord by calling providePhotoRecord. It depends on the EventService key, the
  // shared processor, the User and EventCache.
  public static final class ProvidePhotoRecordProvidesAdapter extends Binding<EventRecord>
      implements Provider<EventRecord> {
    private final CoreApiModule module;
    private Binding<EventService> eventService;
    private Binding<EventProcessor> eventProcessor;
    private Binding<User> user;
    private Binding<NewRelicManager> newRelicManager;
    private Binding<EventCache> eventCache;

    public ProvidePhotoRecordProvidesAdapter(CoreApiModule module) {
      super("com.syranor.app.data.api.record.EventRecord", null, false, "com.syranor.app.module.CoreApiModule.providePhotoRecord()");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      eventService = (Binding<EventService>) linker.requestBinding("com.syranor.app.data.api.EventService", CoreApiModule.class, getClass().getClassLoader());
      eventProcessor = (Binding<EventProcessor>) linker.requestBinding("com.syranor.opensource.android.modelrecord.event.EventProcessor", CoreApiModule.class, getClass().getClassLoader());
      user = (Binding<User>) linker.requestBinding("com.syranor.app.data.api.model.User", CoreApiModule.class, getClass().getClassLoader());
      newRelicManager = (Binding<NewRelicManager>) linker.requestBinding("com.syranor.app.ui.NewRelicManager", CoreApiModule.class, getClass().getClassLoader());
      eventCache = (Binding<EventCache>) linker.requestBinding("com.syranor.app.data.storage.cache.EventCache", CoreApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(eventService);
      getBindings.add(eventProcessor);
      getBindings.add(user);
      getBindings.add(newRelicManager);
      getBindings.add(eventCache);
    }

    @Override public EventRecord get() {
      // The argument order matches providePhotoRecord and the EventRecord constructor exactly, so
      // no reordering happens downstream.
      return module.providePhotoRecord(eventService.get(), eventProcessor.get(), user.get(), newRelicManager.get(), eventCache.get());
    }
  }

  // The only record binding here with no cache dependency; it uses just the service, processor,
  // user and manager.
  public static final class ProvideGameRecordProvidesAdapter extends Binding<GameRecord>
      implements Provider<GameRecord> {
    private final CoreApiModule module;
    private Binding<GameService> gameService;
    private Binding<EventProcessor> eventProcessor;
    private Binding<User> user;
    private Binding<NewRelicManager> newRelicManager;

    public ProvideGameRecordProvidesAdapter(CoreApiModule module) {
      super("com.syranor.app.data.api.record.GameRecord", null, false, "com.syranor.app.module.CoreApiModule.provideGameRecord()");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      gameService = (Binding<GameService>) linker.requestBinding("com.syranor.app.data.api.GameService", CoreApiModule.class, getClass().getClassLoader());
      eventProcessor = (Binding<EventProcessor>) linker.requestBinding("com.syranor.opensource.android.modelrecord.event.EventProcessor", CoreApiModule.class, getClass().getClassLoader());
      user = (Binding<User>) linker.requestBinding("com.syranor.app.data.api.model.User", CoreApiModule.class, getClass().getClassLoader());
      newRelicManager = (Binding<NewRelicManager>) linker.requestBinding("com.syranor.app.ui.NewRelicManager", CoreApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(gameService);
      getBindings.add(eventProcessor);
      getBindings.add(user);
      getBindings.add(newRelicManager);
    }

    @Override public GameRecord get() {
      return module.provideGameRecord(gameService.get(), eventProcessor.get(), user.get(), newRelicManager.get());
    }
  }

  // The only service not built from the RestAdapter. It takes the OkHttpClient binding directly,
  // so the adapter's endpoint, interceptor and converter are not passed to it.
  public static final class ProvideVideoServiceProvidesAdapter extends Binding<VideoService>
      implements Provider<VideoService> {
    private final CoreApiModule module;
    private Binding<OkHttpClient> client;

    public ProvideVideoServiceProvidesAdapter(CoreApiModule module) {
      super("com.syranor.app.data.api.VideoService", null, true, "com.syranor.app.module.CoreApiModule.provideVideoService()");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // OkHttpClient is a different key from retrofit.client.Client, which the RestAdapter binding
      // requests, so the two can resolve to separate objects.
      client = (Binding<OkHttpClient>) linker.requestBinding("com.squareup.okhttp.OkHttpClient", CoreApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(client);
    }

    @Override public VideoService get() {
      return module.provideVideoService(client.get());
    }
  }

  // Shares the CoreRestAdapter. The UserRecord binding pulls this service together with
  // SessionService and PasswordService.
  public static final class ProvideUserServiceProvidesAdapter extends Binding<UserService>
      implements Provider<UserService> {
    private final CoreApiModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvideUserServiceProvidesAdapter(CoreApiModule module) {
      super("com.syranor.app.data.api.UserService", null, true, "com.syranor.app.module.CoreApiModule.provideUserService()");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("@com.syranor.app.data.api.CoreRestAdapter()/retrofit.RestAdapter", CoreApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override public UserService get() {
      return module.provideUserService(restAdapter.get());
    }
  }

  // A RestAdapter-backed singleton used only by the VenueRecord binding in this class.
  public static final class ProvideVenueServiceProvidesAdapter extends Binding<VenueService>
      implements Provider<VenueService> {
    private final CoreApiModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvideVenueServiceProvidesAdapter(CoreApiModule module) {
      super("com.syranor.app.data.api.VenueService", null, true, "com.syranor.app.module.CoreApiModule.provideVenueService()");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("@com.syranor.app.data.api.CoreRestAdapter()/retrofit.RestAdapter", CoreApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override public VenueService get() {
      return module.provideVenueService(restAdapter.get());
    }
  }

  // A RestAdapter-backed singleton that reaches records only through UserRecord, which receives it
  // as its last constructor argument.
  public static final class ProvidePasswordServiceProvidesAdapter extends Binding<PasswordService>
      implements Provider<PasswordService> {
    private final CoreApiModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvidePasswordServiceProvidesAdapter(CoreApiModule module) {
      super("com.syranor.app.data.api.PasswordService", null, true, "com.syranor.app.module.CoreApiModule.providePasswordService()");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("@com.syranor.app.data.api.CoreRestAdapter()/retrofit.RestAdapter", CoreApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override public PasswordService get() {
      return module.providePasswordService(restAdapter.get());
    }
  }

  // Seven dependencies, including both EventCache and AttendanceCache; it shares the EventCache
  // key with the EventRecord binding.
  public static final class ProvideAttendanceRecordProvidesAdapter extends Binding<AttendanceRecord>
      implements Provider<AttendanceRecord> {
    private final CoreApiModule module;
    private Binding<AttendanceService> attendanceService;
    private Binding<LocalyticsManager> localyticsManager;
    private Binding<EventProcessor> eventProcessor;
    private Binding<User> user;
    private Binding<NewRelicManager> newRelicManager;
    private Binding<EventCache> eventCache;
    private Binding<AttendanceCache> attendanceCache;

    public ProvideAttendanceRecordProvidesAdapter(CoreApiModule module) {
      // Unscoped like every record binding here, so each injected AttendanceRecord is a new
      // object.
      super("com.syranor.app.data.api.record.AttendanceRecord", null, false, "com.syranor.app.module.CoreApiModule.provideAttendanceRecord()");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      attendanceService = (Binding<AttendanceService>) linker.requestBinding("com.syranor.app.data.api.AttendanceService", CoreApiModule.class, getClass().getClassLoader());
      localyticsManager = (Binding<LocalyticsManager>) linker.requestBinding("com.syranor.app.ui.LocalyticsManager", CoreApiModule.class, getClass().getClassLoader());
      eventProcessor = (Binding<EventProcessor>) linker.requestBinding("com.syranor.opensource.android.modelrecord.event.EventProcessor", CoreApiModule.class, getClass().getClassLoader());
      user = (Binding<User>) linker.requestBinding("com.syranor.app.data.api.model.User", CoreApiModule.class, getClass().getClassLoader());
      newRelicManager = (Binding<NewRelicManager>) linker.requestBinding("com.syranor.app.ui.NewRelicManager", CoreApiModule.class, getClass().getClassLoader());
      eventCache = (Binding<EventCache>) linker.requestBinding("com.syranor.app.data.storage.cache.EventCache", CoreApiModule.class, getClass().getClassLoader());
      attendanceCache = (Binding<AttendanceCache>) linker.requestBinding("com.syranor.app.data.storage.cache.AttendanceCache", CoreApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(attendanceService);
      getBindings.add(localyticsManager);
      getBindings.add(eventProcessor);
      getBindings.add(user);
      getBindings.add(newRelicManager);
      getBindings.add(eventCache);
      getBindings.add(attendanceCache);
    }

    @Override public AttendanceRecord get() {
      // The argument order matches provideAttendanceRecord and, from there, the AttendanceRecord
      // constructor unchanged.
      return module.provideAttendanceRecord(attendanceService.get(), localyticsManager.get(), eventProcessor.get(), user.get(), newRelicManager.get(), eventCache.get(), attendanceCache.get());
    }
  }
}
