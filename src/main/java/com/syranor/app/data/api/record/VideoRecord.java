/*
 * A ModelRecord of VideoFile values that hands the event processor and the monitoring manager to
 * its base class and keeps the video service, context, video cache and process queue in fields of
 * its own.
 */
package com.syranor.app.data.api.record;

import android.content.Context;

import com.syranor.app.data.api.VideoService;
import com.syranor.app.data.api.model.VideoFile;
import com.syranor.app.data.storage.cache.VideoCache;
import com.syranor.app.ui.NewRelicManager;
import com.syranor.opensource.android.modelrecord.ModelRecord;
import com.syranor.opensource.android.modelrecord.event.EventProcessor;
import com.syranor.util.ProcessQueue;

/** The event videos, downloaded one after another into the video cache. */
public class VideoRecord extends ModelRecord<VideoFile> {

    private final VideoService videoService;
    private final Context context;
    private final VideoCache videoCache;
    private final ProcessQueue processQueue;

    /**
     * Construction only stores references; nothing is fetched or queued here.
     */
    public VideoRecord(VideoService videoService, Context context, EventProcessor eventProcessor,
            NewRelicManager newRelicManager, VideoCache videoCache, ProcessQueue processQueue) {
        super(eventProcessor, newRelicManager);
        this.videoService = videoService;
        this.context = context;
        this.videoCache = videoCache;
        this.processQueue = processQueue;
    }
}
