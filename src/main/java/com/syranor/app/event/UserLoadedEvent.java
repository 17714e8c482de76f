/*
 * Success event whose result is read back as a User.
 */
package com.syranor.app.event;

import com.syranor.app.data.api.model.User;
import com.syranor.opensource.android.modelrecord.event.SuccessEvent;

public class UserLoadedEvent extends SuccessEvent<User> {

    public User getUser() {
        return getResult();
    }
}
