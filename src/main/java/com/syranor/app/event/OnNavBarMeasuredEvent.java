/*
 * Event carrying a measured height in the int field, returned unchanged by getHeight.
 */
package com.syranor.app.event;

public class OnNavBarMeasuredEvent {

    int height;

    public OnNavBarMeasuredEvent(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
