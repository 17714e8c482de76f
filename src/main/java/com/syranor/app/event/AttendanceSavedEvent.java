/*
 * Success event whose result is read back as an Attendance, whatever the type argument.
 */
package com.syranor.app.event;

import com.syranor.app.data.api.model.Attendance;
import com.syranor.opensource.android.modelrecord.event.SuccessEvent;

public class AttendanceSavedEvent<T> extends SuccessEvent<T> {

    /**
     * The cast throws ClassCastException if the stored result is not an Attendance.
     */
    public Attendance getAttendance() {
        return (Attendance) getResult();
    }
}
