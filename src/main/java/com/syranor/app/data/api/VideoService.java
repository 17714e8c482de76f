package com.syranor.app.data.api;

import com.squareup.okhttp.OkHttpClient;

/** Downloads event videos over plain HTTP, outside the API's adapter. */
public class VideoService {

    private final OkHttpClient client;

    public VideoService(OkHttpClient client) {
        this.client = client;
    }
}
