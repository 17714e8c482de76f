/*
 * Failure event that carries its errors through the inherited request-error and error fields.
 */
package com.syranor.app.event;

public class AttendanceSaveFailureEvent extends ParsableFailureEvent {
}
