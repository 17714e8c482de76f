/*
 * Fieldless event; subscribers react to its type alone, with no payload.
 */
package com.syranor.app.event;

public class PhotoSavedToDiskEvent {
}
