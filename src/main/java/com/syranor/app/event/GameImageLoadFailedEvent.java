/*
 * Failure event that records which photo id it concerns alongside the inherited error state.
 */
package com.syranor.app.event;

public class GameImageLoadFailedEvent extends ParsableFailureEvent {

    /**
     * Fixed at construction so subscribers can match the failure to its request.
     */
    private final int photoId;

    public GameImageLoadFailedEvent(int photoId) {
        super();
        this.photoId = photoId;
    }

    public int getPhotoId() {
        return photoId;
    }
}
