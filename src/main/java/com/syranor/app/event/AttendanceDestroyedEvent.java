package com.syranor.app.event;

import com.syranor.app.data.api.model.Attendance;
import com.syranor.opensource.android.modelrecord.event.SuccessEvent;

/** An attendance was deleted; position is its row in the list. */
public class AttendanceDestroyedEvent extends SuccessEvent<Attendance> {

    private final int position;

    public AttendanceDestroyedEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
