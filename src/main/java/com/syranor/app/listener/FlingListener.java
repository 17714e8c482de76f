/*
 * Callback contract for a fling, given velocity, maximum position and total distance.
 */
package com.syranor.app.listener;

public interface FlingListener {
    void fling(int velocity, int maxPosition, int totalDistance);
}
