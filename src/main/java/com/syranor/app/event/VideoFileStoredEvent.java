/*
 * Success event holding a VideoFile result together with the id of the Event it belongs to. Only
 * the id is copied from the Event, so the event object itself is not retained.
 */
package com.syranor.app.event;

import com.syranor.app.data.api.model.Event;
import com.syranor.app.data.api.model.VideoFile;
import com.syranor.opensource.android.modelrecord.event.SuccessEvent;

public class VideoFileStoredEvent extends SuccessEvent<VideoFile> {

    private final int eventId;

    /**
     * The id is read before the result is set, and a null event throws NullPointerException at
     * that read.
     */
    public VideoFileStoredEvent(Event event, VideoFile videoFile) {
        eventId = event.getId();
        setResult(videoFile);
    }

    public int getEventId() {
        return eventId;
    }
}
