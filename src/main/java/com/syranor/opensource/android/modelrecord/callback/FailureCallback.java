package com.syranor.opensource.android.modelrecord.callback;

/** Runs when a record call fails, before its failure event is posted. */
public interface FailureCallback {
    void call();
}
