package com.syranor.app.event;

public class PhotoPositionUpdatedEvent {

    /**
     * The zero-indexed position; {@link #getPosition()} reports it one-based.
     */
    private final int position;

    public PhotoPositionUpdatedEvent(int position) {
        this.position = position;
    }

    /**
     * Example: constructed with 0, reports 1; constructed with 4, reports 5.
     */
    public int getPosition() {
        return position + 1;
    }
}
