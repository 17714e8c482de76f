/*
 * Failure event whose equals treats every instance of this class as equal to every other.
 */
package com.syranor.app.event;

public class AttendanceDestroyFailedEvent extends ParsableFailureEvent {
    /**
     * Equality is by type alone, so no stored error or request errors are compared.
     */
    @Override
    public boolean equals(Object o) {
        return o != null && o instanceof AttendanceDestroyFailedEvent;
    }
}
