package com.syranor.app.data.api;

import java.lang.annotation.Retention;

import javax.inject.Qualifier;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/** The endpoint of the app's API. */
@Qualifier @Retention(RUNTIME)
public @interface CoreEndpoint {
}
