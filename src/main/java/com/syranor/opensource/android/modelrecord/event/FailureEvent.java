package com.syranor.opensource.android.modelrecord.event;

import retrofit.RetrofitError;

/** The error of a failed record call. */
public class FailureEvent {

    private RetrofitError error;

    public RetrofitError getError() {
        return error;
    }

    public void setError(RetrofitError error) {
        this.error = error;
    }
}
