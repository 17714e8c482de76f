package com.syranor.app;

import android.app.Application;
import android.content.Context;

import com.syranor.app.module.SyranorModule;
import com.syranor.service.notification.NotificationProvider;

import dagger.ObjectGraph;

/**
 * The application: builds the object graph from {@link SyranorModule}, which includes the other
 * modules, and hands it out through {@link #inject(Object)}.
 */
public class SyranorApp extends Application {

    private ObjectGraph objectGraph;

    public static SyranorApp get(Context context) {
        return (SyranorApp) context.getApplicationContext();
    }

    @Override public void onCreate() {
        super.onCreate();
        objectGraph = ObjectGraph.create(new SyranorModule(this));
        // The push service must be set up before its first use.
        objectGraph.get(NotificationProvider.class).activate();
    }

    public void inject(Object object) {
        objectGraph.inject(object);
    }
}
