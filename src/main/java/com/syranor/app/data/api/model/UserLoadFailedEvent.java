/*
 * Declares a distinct event type that adds no members to ParsableFailureEvent.
 */
package com.syranor.app.data.api.model;

import com.syranor.app.event.ParsableFailureEvent;

public class UserLoadFailedEvent extends ParsableFailureEvent {

}
