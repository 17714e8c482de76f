/*
 * Success event holding a list of Attendance objects, compared by that list's contents.
 */
package com.syranor.app.event;

import com.syranor.app.data.api.model.Attendance;
import com.syranor.opensource.android.modelrecord.event.SuccessEvent;

import java.util.List;

public class AttendancesLoadedEvent extends SuccessEvent<List<Attendance>> {

    public List<Attendance> getAttendances() {
        return getResult();
    }

    /**
     * Another AttendancesLoadedEvent matches when both hold equal lists, for example two lists
     * with the same attendances in the same order; anything else falls back to the inherited
     * equals.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof AttendancesLoadedEvent
                ? getAttendances().equals(((AttendancesLoadedEvent) o).getAttendances())
                : super.equals(o);
    }
}
