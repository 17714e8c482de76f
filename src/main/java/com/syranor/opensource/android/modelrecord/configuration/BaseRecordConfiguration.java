package com.syranor.opensource.android.modelrecord.configuration;

import com.syranor.opensource.android.modelrecord.RecordCache;
import com.syranor.opensource.android.modelrecord.Result;
import com.syranor.opensource.android.modelrecord.callback.FailureCallback;
import com.syranor.opensource.android.modelrecord.callback.SuccessCallback;
import com.syranor.opensource.android.modelrecord.event.FailureEvent;
import com.syranor.opensource.android.modelrecord.event.SuccessEvent;

import retrofit.Callback;

/**
 * What one record call does: its network call, the cache it goes through, the callbacks it runs
 * and the events it posts. A fresh one is made for every call.
 */
public abstract class BaseRecordConfiguration {

    /** Starts the request for the tag; the callback receives its answer. */
    public interface AsyncNetworkCall {
        void call(Object requestTag, Callback callback);
    }

    /** Makes the request for the tag on the calling thread. */
    public interface SynchronousNetworkCall {
        Result call(Object requestTag);
    }

    private SuccessEvent successEvent;
    private FailureEvent failureEvent;
    private RecordCache cache;
    private AsyncNetworkCall asynchronousNetworkCall;
    private SynchronousNetworkCall synchronousNetworkCall;
    private SuccessCallback successCallback;
    private FailureCallback failureCallback;

    public SuccessEvent getSuccessEvent() {
        return successEvent;
    }

    public void setSuccessEvent(SuccessEvent successEvent) {
        this.successEvent = successEvent;
    }

    public FailureEvent getFailureEvent() {
        return failureEvent;
    }

    public void setFailureEvent(FailureEvent failureEvent) {
        this.failureEvent = failureEvent;
    }

    public RecordCache getCache() {
        return cache;
    }

    public void setCache(RecordCache cache) {
        this.cache = cache;
    }

    public AsyncNetworkCall getAsynchronousNetworkCall() {
        return asynchronousNetworkCall;
    }

    public void setAsynchronousNetworkCall(AsyncNetworkCall call) {
        this.asynchronousNetworkCall = call;
    }

    public SynchronousNetworkCall getSynchronousNetworkCall() {
        return synchronousNetworkCall;
    }

    public void setSynchronousNetworkCall(SynchronousNetworkCall call) {
        this.synchronousNetworkCall = call;
    }

    public SuccessCallback getSuccessCallback() {
        return successCallback;
    }

    public void setSuccessCallback(SuccessCallback successCallback) {
        this.successCallback = successCallback;
    }

    public FailureCallback getFailureCallback() {
        return failureCallback;
    }

    public void setFailureCallback(FailureCallback failureCallback) {
        this.failureCallback = failureCallback;
    }
}
