package com.syranor.app.data.api;

/**
 * The API servers. The production URL is a setting: the system property "syranor.api.url", or
 * the replacement server on this machine when it is not set.
 */
public enum CoreEndpoints {
    PRODUCTION(System.getProperty("syranor.api.url", "http://127.0.0.1:8089"));

    public final String url;

    CoreEndpoints(String url) {
        this.url = url;
    }
}
