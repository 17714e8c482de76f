/*
 * Fieldless event; its class is the whole message, no data travels.
 */
package com.syranor.app.event;

public class HideAttendanceMenuEvent {
}
