/*
 * Registers each provider method of DataModule with a Dagger 1 object graph under a string key, so
 * the graph can build storage, cache and network objects. getBindings puts one adapter per
 * provider into the map. The linker then calls each adapter's attach to look up the bindings it
 * needs by key, and reads getDependencies to validate the graph. Finally it calls get, which pulls
 * every dependency and hands them to the matching DataModule method. An adapter's only state is
 * the module instance and the dependency bindings filled in by attach, so get must not run before
 * attach. Adapters flagged as singletons have their one result kept by the graph; the others build
 * a new object on every request.
 */
package com.syranor.app.module;

import android.app.Application;
import android.content.ContentResolver;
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
import com.google.gson.JsonDeserializer;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;

import java.util.Date;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import retrofit.client.Client;

/**
 * A manifest of {@link DataModule}.
 */
public final class DataModule$$ModuleAdapter extends ModuleAdapter<DataModule> {
  /**
   * Both lists are empty: the module names no entry-point types to inject and no classes with
   * static fields to inject, so it only contributes the bindings put in getBindings.
   */
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * Adding this module to a graph also adds CoreApiModule, so that module's bindings sit in the
   * same graph as the ones below.
   */
  private static final Class<?>[] INCLUDES = {
      CoreApiModule.class,
  };

  public DataModule$$ModuleAdapter() {
    // Flags in order: not an overriding module, the include list above, and complete=false so that
    // keys requested in attach may be bound by another module. Examples of such keys are
    // android.app.Application and com.squareup.otto.Bus. The last flag is library=true, so
    // bindings that nothing injects are not reported as unused during validation.
    super(INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override
  public DataModule newModule() {
    // Uses the no-argument constructor; DataModule declares no fields, so a single instance can
    // serve every adapter.
    return new DataModule();
  }

  @Override
  public void getBindings(Map<String, Binding<?>> bindings) {
    // Keys must match, character for character, the text the linker builds for a requested type,
    // including generic arguments; a misspelt key leaves that type unbound. Every key appears
    // once, so no put overwrites an earlier adapter. The order of puts does not decide build
    // order: each adapter finds its dependencies by key in attach.
    bindings.put("android.content.SharedPreferences", new ProvideSharedPreferencesProvidesAdapter(module));
    bindings.put("com.syranor.app.data.storage.LocalData", new ProvideLocalDataProvidesAdapter(module));
    bindings.put("com.syranor.app.data.storage.ImageFolder", new ProvideImageFolderProvidesAdapter(module));
    bindings.put("com.syranor.app.data.storage.VideoCacheFolder", new ProvideVideoCacheFolderProvidesAdapter(module));
    bindings.put("android.content.ContentResolver", new ProvideContentResolverProvidesAdapter(module));
    bindings.put("com.syranor.app.data.storage.cache.SessionCache", new ProvideSessionCacheProvidesAdapter(module));
    // The EventCache key is served by the adapter that calls providePhotoCache, so key and method
    // must be changed together.
    bindings.put("com.syranor.app.data.storage.cache.EventCache", new ProvidePhotoCacheProvidesAdapter(module));
    bindings.put("com.syranor.app.data.storage.cache.VenueCache", new ProvideVenueCacheProvidesAdapter(module));
    bindings.put("com.syranor.app.data.storage.cache.TeamCache", new ProvideTeamCacheProvidesAdapter(module));
    bindings.put("com.syranor.app.data.storage.cache.GameCache", new ProvideGameCacheProvidesAdapter(module));
    bindings.put("com.syranor.app.data.storage.cache.VideoCache", new ProvideVideoCacheProvidesAdapter(module));
    bindings.put("com.syranor.app.data.storage.cache.AttendanceCache", new ProvideAttendanceCacheProvidesAdapter(module));
    bindings.put("com.squareup.okhttp.OkHttpClient", new ProvideOkHttpClientProvidesAdapter(module));
    bindings.put("retrofit.client.Client", new ProvideClientProvidesAdapter(module));
    bindings.put("com.squareup.picasso.Picasso", new ProvidePicassoProvidesAdapter(module));
    // The key includes the type argument, so only JsonDeserializer<java.util.Date> is bound; a
    // deserializer for any other type would need its own key.
    bindings.put("com.google.gson.JsonDeserializer<java.util.Date>", new ProvideJSONDeserializerProvidesAdapter(module));
  }

  /**
   * Provides the {@link DataModule#provideVideoCache(ContentResolver, VideoCacheFolder, Bus)}
   * binding.
   */
  public static final class ProvideVideoCacheProvidesAdapter extends Binding<VideoCache>
      implements Provider<VideoCache> {
    /**
     * The module whose provideVideoCache get calls; the three Binding fields below stay null until
     * attach runs.
     */
    private final DataModule module;
    private Binding<ContentResolver> resolver;
    private Binding<VideoCacheFolder> videoCacheFolder;
    private Binding<Bus> bus;

    public ProvideVideoCacheProvidesAdapter(DataModule module) {
      // Arguments: the key this adapter answers, no members-injection key, singleton=false so each
      // get builds a new VideoCache, and a description of the provider that the graph shows in its
      // error messages.
      super("com.syranor.app.data.storage.cache.VideoCache", null, false, "com.syranor.app.module.DataModule.provideVideoCache()");
      this.module = module;
      // Library flag, matching the module's library=true, so the graph does not report this
      // binding when nothing injects VideoCache.
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Each request names DataModule.class as the requester and passes this class's loader so the
      // linker can locate the adapter for the key. The returned binding may still be unlinked at
      // this point; it becomes usable only once the linker finishes the whole graph.
      resolver = (Binding<ContentResolver>) linker.requestBinding("android.content.ContentResolver", DataModule.class, getClass().getClassLoader());
      videoCacheFolder = (Binding<VideoCacheFolder>) linker.requestBinding("com.syranor.app.data.storage.VideoCacheFolder", DataModule.class, getClass().getClassLoader());
      bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", DataModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Lists the same three bindings attach requested, so graph validation can check them for
      // cycles and unbound keys; a dependency used in get but left out here would escape those
      // checks.
      getBindings.add(resolver);
      getBindings.add(videoCacheFolder);
      getBindings.add(bus);
    }

    @Override
    public VideoCache get() {
      // Calls the three bindings in parameter order. VideoCacheFolder is unscoped, so each
      // VideoCache gets its own new folder object, while Bus comes from whichever binding answered
      // its key.
      return module.provideVideoCache(resolver.get(), videoCacheFolder.get(), bus.get());
    }
  }

  /**
   * Provides the {@link DataModule#provideContentResolver(Application)} binding.
   */
  public static final class ProvideContentResolverProvidesAdapter extends Binding<ContentResolver>
      implements Provider<ContentResolver> {
    private final DataModule module;
    /**
     * Filled from the android.app.Application key, which no entry in getBindings supplies, so
     * another module in the graph has to bind it.
     */
    private Binding<Application> app;

    public ProvideContentResolverProvidesAdapter(DataModule module) {
      super("android.content.ContentResolver", null, false, "com.syranor.app.module.DataModule.provideContentResolver()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      app = (Binding<Application>) linker.requestBinding("android.app.Application", DataModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(app);
    }

    @Override
    public ContentResolver get() {
      // Unscoped, so getContentResolver runs once for every cache built below, because each cache
      // adapter asks for its own resolver.
      return module.provideContentResolver(app.get());
    }
  }

  /**
   * Provides the {@link DataModule#provideVideoCacheFolder(Application)} binding.
   */
  public static final class ProvideVideoCacheFolderProvidesAdapter extends Binding<VideoCacheFolder>
      implements Provider<VideoCacheFolder> {
    private final DataModule module;
    private Binding<Application> app;

    public ProvideVideoCacheFolderProvidesAdapter(DataModule module) {
      super("com.syranor.app.data.storage.VideoCacheFolder", null, false, "com.syranor.app.module.DataModule.provideVideoCacheFolder()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      app = (Binding<Application>) linker.requestBinding("android.app.Application", DataModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(app);
    }

    @Override
    public VideoCacheFolder get() {
      // A new VideoCacheFolder for each request, built on the Application supplied by the graph.
      return module.provideVideoCacheFolder(app.get());
    }
  }

  /**
   * Provides the {@link DataModule#provideImageFolder(Application)} binding.
   */
  public static final class ProvideImageFolderProvidesAdapter extends Binding<ImageFolder>
      implements Provider<ImageFolder> {
    private final DataModule module;
    private Binding<Application> app;

    public ProvideImageFolderProvidesAdapter(DataModule module) {
      super("com.syranor.app.data.storage.ImageFolder", null, false, "com.syranor.app.module.DataModule.provideImageFolder()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      app = (Binding<Application>) linker.requestBinding("android.app.Application", DataModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(app);
    }

    @Override
    public ImageFolder get() {
      // Unscoped like the folder above: two injection sites receive two separate ImageFolder
      // objects.
      return module.provideImageFolder(app.get());
    }
  }

  /**
   * Provides the {@link DataModule#provideOkHttpClient(Application)} binding.
   */
  public static final class ProvideOkHttpClientProvidesAdapter extends Binding<OkHttpClient>
      implements Provider<OkHttpClient> {
    private final DataModule module;
    private Binding<Application> app;

    public ProvideOkHttpClientProvidesAdapter(DataModule module) {
      // singleton=true matches @Singleton on provideOkHttpClient. The graph keeps the first
      // client, and every later request gets that same object, including the one from
      // ProvideClientProvidesAdapter.
      super("com.squareup.okhttp.OkHttpClient", null, true, "com.syranor.app.module.DataModule.provideOkHttpClient()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      app = (Binding<Application>) linker.requestBinding("android.app.Application", DataModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(app);
    }

    @Override
    public OkHttpClient get() {
      // Runs only for the first request; later requests are answered by the singleton wrapper the
      // linker places around this binding.
      return module.provideOkHttpClient(app.get());
    }
  }

  /**
   * Provides the {@link DataModule#providePhotoCache(ContentResolver)} binding.
   */
  public static final class ProvidePhotoCacheProvidesAdapter extends Binding<EventCache>
      implements Provider<EventCache> {
    private final DataModule module;
    private Binding<ContentResolver> resolver;

    public ProvidePhotoCacheProvidesAdapter(DataModule module) {
      super("com.syranor.app.data.storage.cache.EventCache", null, false, "com.syranor.app.module.DataModule.providePhotoCache()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      resolver = (Binding<ContentResolver>) linker.requestBinding("android.content.ContentResolver", DataModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(resolver);
    }

    @Override
    public EventCache get() {
      // Unscoped: the EventCache handed to a SessionCache is a separate object from one injected
      // anywhere else.
      return module.providePhotoCache(resolver.get());
    }
  }

  /**
   * Provides the {@link DataModule#provideTeamCache(ContentResolver)} binding.
   */
  public static final class ProvideTeamCacheProvidesAdapter extends Binding<TeamCache>
      implements Provider<TeamCache> {
    private final DataModule module;
    private Binding<ContentResolver> resolver;

    public ProvideTeamCacheProvidesAdapter(DataModule module) {
      super("com.syranor.app.data.storage.cache.TeamCache", null, false, "com.syranor.app.module.DataModule.provideTeamCache()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      resolver = (Binding<ContentResolver>) linker.requestBinding("android.content.ContentResolver", DataModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(resolver);
    }

    @Override
    public TeamCache get() {
      // Unscoped, so one SessionCache request builds three TeamCache objects. One goes to the
      // SessionCache itself, one to its GameCache, and one to the GameCache inside its
      // AttendanceCache.
      return module.provideTeamCache(resolver.get());
    }
  }

  /**
   * Provides the {@link DataModule#provideAttendanceCache(ContentResolver, GameCache)} binding.
   */
  public static final class ProvideAttendanceCacheProvidesAdapter extends Binding<AttendanceCache>
      implements Provider<AttendanceCache> {
    private final DataModule module;
    private Binding<ContentResolver> resolver;
    private Binding<GameCache> gameCache;

    public ProvideAttendanceCacheProvidesAdapter(DataModule module) {
      super("com.syranor.app.data.storage.cache.AttendanceCache", null, false, "com.syranor.app.module.DataModule.provideAttendanceCache()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      resolver = (Binding<ContentResolver>) linker.requestBinding("android.content.ContentResolver", DataModule.class, getClass().getClassLoader());
      // This dependency is another binding of this module, which forms the chain AttendanceCache →
      // GameCache → VenueCache and TeamCache; the linker must resolve the whole chain before get
      // can run.
      gameCache = (Binding<GameCache>) linker.requestBinding("com.syranor.app.data.storage.cache.GameCache", DataModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(resolver);
      getBindings.add(gameCache);
    }

    @Override
    public AttendanceCache get() {
      // gameCache.get() runs again on each call, so every AttendanceCache holds a fresh GameCache
      // with its own VenueCache and TeamCache.
      return module.provideAttendanceCache(resolver.get(), gameCache.get());
    }
  }

  /**
   * Provides the {@link DataModule#provideSharedPreferences(Application)} binding.
   */
  public static final class ProvideSharedPreferencesProvidesAdapter extends Binding<SharedPreferences>
      implements Provider<SharedPreferences> {
    private final DataModule module;
    private Binding<Application> app;

    public ProvideSharedPreferencesProvidesAdapter(DataModule module) {
      // singleton=true: all LocalData objects built by ProvideLocalDataProvidesAdapter share one
      // SharedPreferences object.
      super("android.content.SharedPreferences", null, true, "com.syranor.app.module.DataModule.provideSharedPreferences()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      app = (Binding<Application>) linker.requestBinding("android.app.Application", DataModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(app);
    }

    @Override
    public SharedPreferences get() {
      // Runs once per graph; the linker's singleton wrapper returns the stored result after that.
      return module.provideSharedPreferences(app.get());
    }
  }

  /**
   * Provides the {@link DataModule#provideVenueCache(ContentResolver)} binding.
   */
  public static final class ProvideVenueCacheProvidesAdapter extends Binding<VenueCache>
      implements Provider<VenueCache> {
    private final DataModule module;
    private Binding<ContentResolver> resolver;

    public ProvideVenueCacheProvidesAdapter(DataModule module) {
      super("com.syranor.app.data.storage.cache.VenueCache", null, false, "com.syranor.app.module.DataModule.provideVenueCache()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      resolver = (Binding<ContentResolver>) linker.requestBinding("android.content.ContentResolver", DataModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(resolver);
    }

    @Override
    public VenueCache get() {
      // Unscoped: one SessionCache request creates three VenueCache objects, counted the same way
      // as the TeamCache objects above.
      return module.provideVenueCache(resolver.get());
    }
  }

  /**
   * Provides the {@link DataModule#provideGameCache(ContentResolver, VenueCache, TeamCache)}
   * binding.
   */
  public static final class ProvideGameCacheProvidesAdapter extends Binding<GameCache>
      implements Provider<GameCache> {
    private final DataModule module;
    private Binding<ContentResolver> resolver;
    private Binding<VenueCache> venueCache;
    private Binding<TeamCache> teamCache;

    public ProvideGameCacheProvidesAdapter(DataModule module) {
      // singleton=false: each request builds a new GameCache and, through its dependencies, a new
      // VenueCache and TeamCache for it.
      super("com.syranor.app.data.storage.cache.GameCache", null, false, "com.syranor.app.module.DataModule.provideGameCache()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // attach, getDependencies and get each handle these same three bindings; adding a parameter
      // to provideGameCache means changing all three methods together.
      resolver = (Binding<ContentResolver>) linker.requestBinding("android.content.ContentResolver", DataModule.class, getClass().getClassLoader());
      venueCache = (Binding<VenueCache>) linker.requestBinding("com.syranor.app.data.storage.cache.VenueCache", DataModule.class, getClass().getClassLoader());
      teamCache = (Binding<TeamCache>) linker.requestBinding("com.syranor.app.data.storage.cache.TeamCache", DataModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(resolver);
      getBindings.add(venueCache);
      getBindings.add(teamCache);
    }

    @Override
    public GameCache get() {
      // Arguments follow provideGameCache's parameter order: resolver, then venue cache, then team
      // cache.
      return module.provideGameCache(resolver.get(), venueCache.get(), teamCache.get());
    }
  }

  /**
   * Provides the {@link DataModule#provideLocalData(SharedPreferences)} binding.
   */
  public static final class ProvideLocalDataProvidesAdapter extends Binding<LocalData>
      implements Provider<LocalData> {
    private final DataModule module;
    private Binding<SharedPreferences> preferences;

    public ProvideLocalDataProvidesAdapter(DataModule module) {
      super("com.syranor.app.data.storage.LocalData", null, false, "com.syranor.app.module.DataModule.provideLocalData()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Depends on the SharedPreferences key rather than on Application, so every LocalData reuses
      // the singleton preferences object.
      preferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", DataModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(preferences);
    }

    @Override
    public LocalData get() {
      // A new LocalData on each request, always wrapping the same SharedPreferences.
      return module.provideLocalData(preferences.get());
    }
  }

  /**
   * Provides the {@link DataModule#provideClient(OkHttpClient)} binding.
   */
  public static final class ProvideClientProvidesAdapter extends Binding<Client>
      implements Provider<Client> {
    private final DataModule module;
    private Binding<OkHttpClient> client;

    public ProvideClientProvidesAdapter(DataModule module) {
      // singleton=true: the graph holds one Client, which wraps the one OkHttpClient.
      super("retrofit.client.Client", null, true, "com.syranor.app.module.DataModule.provideClient()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      client = (Binding<OkHttpClient>) linker.requestBinding("com.squareup.okhttp.OkHttpClient", DataModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(client);
    }

    @Override
    public Client get() {
      // client.get() returns the singleton OkHttpClient, so the Client and any direct OkHttpClient
      // injection use the same object.
      return module.provideClient(client.get());
    }
  }

  /**
   * Provides the {@link DataModule#provideSessionCache(EventCache, VenueCache, TeamCache, GameCache, AttendanceCache)}
   * binding.
   */
  public static final class ProvideSessionCacheProvidesAdapter extends Binding<SessionCache>
      implements Provider<SessionCache> {
    private final DataModule module;
    private Binding<EventCache> eventCache;
    private Binding<VenueCache> venueCache;
    private Binding<TeamCache> teamCache;
    private Binding<GameCache> gameCache;
    private Binding<AttendanceCache> attendanceCache;

    public ProvideSessionCacheProvidesAdapter(DataModule module) {
      // Unscoped. Each request creates 1 EventCache, 3 VenueCache, 3 TeamCache, 2 GameCache and 1
      // AttendanceCache, because the bindings below are also unscoped and GameCache is built
      // twice.
      super("com.syranor.app.data.storage.cache.SessionCache", null, false, "com.syranor.app.module.DataModule.provideSessionCache()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // All five keys are bound in this module, so apart from ContentResolver's need for an
      // Application, SessionCache's dependencies resolve inside it.
      eventCache = (Binding<EventCache>) linker.requestBinding("com.syranor.app.data.storage.cache.EventCache", DataModule.class, getClass().getClassLoader());
      venueCache = (Binding<VenueCache>) linker.requestBinding("com.syranor.app.data.storage.cache.VenueCache", DataModule.class, getClass().getClassLoader());
      teamCache = (Binding<TeamCache>) linker.requestBinding("com.syranor.app.data.storage.cache.TeamCache", DataModule.class, getClass().getClassLoader());
      gameCache = (Binding<GameCache>) linker.requestBinding("com.syranor.app.data.storage.cache.GameCache", DataModule.class, getClass().getClassLoader());
      attendanceCache = (Binding<AttendanceCache>) linker.requestBinding("com.syranor.app.data.storage.cache.AttendanceCache", DataModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(eventCache);
      getBindings.add(venueCache);
      getBindings.add(teamCache);
      getBindings.add(gameCache);
      getBindings.add(attendanceCache);
    }

    @Override
    public SessionCache get() {
      // Calls follow provideSessionCache's parameter order (event, venue, team, game, attendance);
      // that method, not this adapter, reorders them for the SessionCache constructor.
      return module.provideSessionCache(eventCache.get(), venueCache.get(), teamCache.get(), gameCache.get(), attendanceCache.get());
    }
  }

  /**
   * Provides the {@link DataModule#providePicasso(Application)} binding.
   */
  public static final class ProvidePicassoProvidesAdapter extends Binding<Picasso>
      implements Provider<Picasso> {
    private final DataModule module;
    /**
     * Holds the Application binding and feeds it to providePicasso's context parameter.
     */
    private Binding<Application> context;

    public ProvidePicassoProvidesAdapter(DataModule module) {
      // singleton=true, so providePicasso runs once and every injection shares the resulting
      // Picasso.
      super("com.squareup.picasso.Picasso", null, true, "com.syranor.app.module.DataModule.providePicasso()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      context = (Binding<Application>) linker.requestBinding("android.app.Application", DataModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override
    public Picasso get() {
      return module.providePicasso(context.get());
    }
  }

  /**
   * Provides the {@link DataModule#provideJSONDeserializer()} binding.
   */
  public static final class ProvideJSONDeserializerProvidesAdapter extends Binding<JsonDeserializer<Date>>
      implements Provider<JsonDeserializer<Date>> {
    /**
     * This adapter has no dependency bindings, so it overrides neither attach nor getDependencies
     * and keeps Binding's defaults.
     */
    private final DataModule module;

    public ProvideJSONDeserializerProvidesAdapter(DataModule module) {
      // singleton=true: the whole graph shares one deserializer object, which keeps no formatter
      // between calls.
      super("com.google.gson.JsonDeserializer<java.util.Date>", null, true, "com.syranor.app.module.DataModule.provideJSONDeserializer()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public JsonDeserializer<Date> get() {
      // Runs once; the singleton wrapper returns the stored deserializer after that.
      return module.provideJSONDeserializer();
    }
  }
}
