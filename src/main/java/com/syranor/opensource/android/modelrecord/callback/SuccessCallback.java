package com.syranor.opensource.android.modelrecord.callback;

/** Runs with the network result of a record call, after it is cached and before it is posted. */
public interface SuccessCallback<T> {
    void call(T result);
}
