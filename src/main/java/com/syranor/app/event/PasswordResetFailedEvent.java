/*
 * Failure event built directly from a Retrofit error.
 */
package com.syranor.app.event;

import retrofit.RetrofitError;

public class PasswordResetFailedEvent extends ParsableFailureEvent {

    public PasswordResetFailedEvent(RetrofitError error) {
        setError(error);
    }
}
