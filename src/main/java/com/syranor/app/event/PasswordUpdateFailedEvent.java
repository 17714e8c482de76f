/*
 * Failure event that stores the given Retrofit error through setError.
 */
package com.syranor.app.event;

import retrofit.RetrofitError;

public class PasswordUpdateFailedEvent extends ParsableFailureEvent {

    public PasswordUpdateFailedEvent(RetrofitError error) {
        setError(error);
    }
}
