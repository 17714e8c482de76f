package com.syranor.opensource.android.modelrecord.event;

/** Delivers the success and failure events of the record calls. */
public interface EventProcessor {
    void process(Object event);
}
