/*
 * Event wrapping one ShareActivityInfo passed in at construction. The reference is final, so
 * getInfo always returns that same object.
 */
package com.syranor.app.event;

import com.syranor.app.data.api.model.ShareActivityInfo;

public class SharePhotoEvent {
    private final ShareActivityInfo shareActivityInfo;

    public SharePhotoEvent(final ShareActivityInfo shareActivityInfo) {
        this.shareActivityInfo = shareActivityInfo;
    }

    public ShareActivityInfo getInfo() {
        return shareActivityInfo;
    }
}
