/*
 * Failure event that records an int id given at construction.
 */
package com.syranor.app.event;

import com.syranor.opensource.android.modelrecord.event.FailureEvent;

public class VideoLoadFailedEvent extends FailureEvent {

    private final int id;

    public VideoLoadFailedEvent(int id) {
        this.id = id;
    }
}
