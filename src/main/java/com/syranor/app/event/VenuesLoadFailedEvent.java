/*
 * Failure event with no fields of its own beyond inherited request errors.
 */
package com.syranor.app.event;

public class VenuesLoadFailedEvent extends ParsableFailureEvent {
}
