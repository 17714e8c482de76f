package com.syranor.app.event;

/** Asks the screen to show this title. */
public class SetTitleEvent {

    private final String title;

    public SetTitleEvent(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
