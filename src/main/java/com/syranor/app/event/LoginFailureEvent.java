/*
 * Failure event built directly from a Retrofit error.
 */
package com.syranor.app.event;

import retrofit.RetrofitError;

public class LoginFailureEvent extends ParsableFailureEvent {

    public LoginFailureEvent(RetrofitError error) {
        setError(error);
    }
}
