/*
 * The Dagger module at the root of the graph SyranorApp creates: it supplies the Application it is
 * constructed with and the app-wide singletons, namely resources, event bus, analytics,
 * monitoring, push notification and request-header objects, while its includes add the data, UI,
 * user and threading bindings. The injects list names every class allowed to be injected through
 * the graph, and library = true keeps bindings that no listed class uses from failing validation.
 * Bindings marked @Singleton are built once per graph and shared; unscoped ones are built anew on
 * each request.
 */
package com.syranor.app.module;

import android.app.Application;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import com.localytics.android.LocalyticsSession;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;
import com.syranor.app.data.api.CoreApiHeaders;
import com.syranor.app.data.api.model.User;
import com.syranor.app.receiver.NetworkStateReceiver;
import com.syranor.app.ui.ABTestingManager;
import com.syranor.app.ui.LocalyticsManager;
import com.syranor.app.ui.NewRelicManager;
import com.syranor.service.notification.CustomNotificationFactory;
import com.syranor.service.notification.NotificationProvider;
import com.syranor.service.notification.NotificationSettings;
import com.urbanairship.push.notifications.NotificationFactory;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * The root of the app's graph: binds the application and the app-wide services that the other
 * modules and the injected classes ask for, and lists every class that injects itself.
 */
@Module(
        includes = {DataModule.class, UiModule.class, UserModule.class, ThreadingModule.class},
        injects = {
                com.syranor.app.ui.activity.WelcomeActivity.class,
                com.syranor.app.ui.activity.WalkthroughActivity.class,
                com.syranor.app.ui.activity.SignUpActivity.class,
                com.syranor.app.ui.activity.LoginActivity.class,
                com.syranor.app.ui.activity.ForgotPasswordActivity.class,
                com.syranor.app.ui.activity.AttendanceListActivity.class,
                com.syranor.app.ui.activity.VenueSelectionActivity.class,
                com.syranor.app.ui.activity.GameSelectionActivity.class,
                com.syranor.app.ui.activity.SeatSelectionActivity.class,
                com.syranor.app.ui.activity.EventsActivity.class,
                com.syranor.app.ui.activity.UserProfileActivity.class,
                com.syranor.app.ui.activity.SettingsActivity.class,
                com.syranor.app.ui.fragment.WelcomeFragment.class,
                com.syranor.app.ui.fragment.WalkthroughFragment.class,
                com.syranor.app.ui.fragment.SignUpFragment.class,
                com.syranor.app.ui.fragment.LoginFragment.class,
                com.syranor.app.ui.fragment.ForgotPasswordFragment.class,
                com.syranor.app.ui.fragment.AttendanceListFragment.class,
                com.syranor.app.ui.fragment.VenueSelectionListFragment.class,
                com.syranor.app.ui.fragment.GameSelectionListFragment.class,
                com.syranor.app.ui.fragment.SeatSelectionFragment.class,
                com.syranor.app.ui.fragment.EventsFragment.class,
                com.syranor.app.ui.fragment.UserProfileFragment.class,
                com.syranor.app.ui.fragment.SettingsFragment.class,
                com.syranor.app.ui.fragment.LeftDrawerUserFragment.class,
                com.syranor.app.ui.fragment.DeleteAttendanceDialogFragment.class,
                com.syranor.app.ui.fragment.EditEmailDialogFragment.class,
                com.syranor.app.ui.fragment.EditPasswordDialogFragment.class,
                com.syranor.app.ui.fragment.FacebookLoginButton.class,
                com.syranor.app.ui.widgets.SimpleAnimatingSyranorButton.class,
                com.syranor.app.ui.widgets.AdLinkDetailsView.class,
                com.syranor.app.ui.widgets.GameImageView.class,
                com.syranor.app.ui.widgets.ScrollableShareView.class,
                com.syranor.app.ui.widgets.EventPhotoView.class,
                com.syranor.app.ui.widgets.EventAdView.class,
                com.syranor.app.ui.widgets.SharePhotoView.class,
                com.syranor.app.ui.widgets.WalkthroughFinishView.class,
                com.syranor.app.ui.widgets.AnimatingFloatingActionButton.class,
                com.syranor.app.adapter.EventsPagerAdapter.class,
                CustomNotificationFactory.class,
                NotificationProvider.class
        },
        library = true
)
public final class SyranorModule {

    // Held so provideApplication can return the instance given at construction; every Application
    // dependency in the graph resolves to it.
    private final Application app;

    public SyranorModule(Application app) {
        this.app = app;
    }

    @Provides @Singleton Application provideApplication() {
        return app;
    }

    // Receives the app through the binding above, so these resources come from that same instance.
    @Provides @Singleton Resources provideResources(Application app) {
        return app.getResources();
    }

    // One bus for the whole graph, so posters and subscribers meet on the same instance; the
    // subclass lets background threads post to it.
    @Provides @Singleton Bus provideBus() {
        return new MainThreadBus();
    }

    @Provides @Singleton LocalyticsSession provideLocalyticsSession(Application app) {
        return new LocalyticsSession(app);
    }

    // Wraps the singleton session, so all analytics calls go through one session object.
    @Provides @Singleton LocalyticsManager provideLocalyticsManager(LocalyticsSession session) {
        return new LocalyticsManager(session);
    }

    @Provides @Singleton NewRelicManager provideNewRelicManager() {
        return new NewRelicManager();
    }

    // Unscoped: every screen registers a receiver of its own.
    @Provides NetworkStateReceiver provideNetworkStateReceiver() {
        return new NetworkStateReceiver();
    }

    // Binds the NotificationFactory interface to CustomNotificationFactory, so anything asking for
    // the interface, such as NotificationProvider below, gets this one instance.
    @Provides @Singleton NotificationFactory provideNotificationFactory(Application app) {
        return new CustomNotificationFactory(app);
    }

    // User is not provided in this module, so its binding comes from the included modules.
    @Provides @Singleton NotificationProvider provideNotificationProvider(Application app, User user,
            NotificationFactory factory) {
        return new NotificationProvider(app, user, factory);
    }

    // Singleton, so the one interceptor reads the User's login state and token afresh each time a
    // request is made.
    @Provides @Singleton CoreApiHeaders provideCoreApiHeaders(Application app, User user) {
        return new CoreApiHeaders(app, user);
    }

    @Provides @Singleton ABTestingManager provideABTestingManager() {
        return new ABTestingManager();
    }

    @Provides @Singleton NotificationSettings provideNotificationSettings() {
        return new NotificationSettings();
    }

    /** Records and the push service post from background threads: those posts go to the main thread. */
    static final class MainThreadBus extends Bus {
        /**
         * Bound to the main looper, so runnables posted to it run on the main thread whatever
         * thread created the bus.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());

        MainThreadBus() {
            // ThreadEnforcer.MAIN makes Otto throw when register, unregister or post runs off the
            // main thread; post is overridden below to avoid that, while register and unregister
            // still must run there.
            super(ThreadEnforcer.MAIN);
        }

        @Override public void post(final Object event) {
            // Looper.myLooper() is null on a thread without a looper, so such threads also take
            // the handler path. On the main thread the event is delivered at once; from any other
            // thread it is delivered later, in the order the events were posted.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                super.post(event);
            } else {
                handler.post(new Runnable() {
                    @Override public void run() {
                        // The qualified super call reaches Bus.post itself, which now runs on the
                        // main thread and so passes the enforcer.
                        MainThreadBus.super.post(event);
                    }
                });
            }
        }
    }
}
