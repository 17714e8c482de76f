package com.syranor.app.data.api;

import java.lang.annotation.Retention;

import javax.inject.Qualifier;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/** The RestAdapter that the app's API services are made from. */
@Qualifier @Retention(RUNTIME)
public @interface CoreRestAdapter {
}
