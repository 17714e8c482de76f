package com.syranor.app.data.api;

import android.app.Application;
import android.content.pm.PackageManager;

import com.syranor.app.data.api.model.User;

import retrofit.RequestInterceptor;

/**
 * Adds to every API request the stored user's session token and the app's version, by which the
 * server refuses an invalid session or a deprecated version.
 */
public class CoreApiHeaders implements RequestInterceptor {

    private final Application app;
    private final User user;

    public CoreApiHeaders(Application app, User user) {
        this.app = app;
        this.user = user;
    }

    @Override public void intercept(RequestFacade request) {
        request.addHeader("Accept", "application/json");
        request.addHeader("X-App-Version", appVersion());
        if (user.isLoggedIn()) {
            request.addHeader("Authorization", "Token token=" + user.getAuthenticationToken());
        }
    }

    private String appVersion() {
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
