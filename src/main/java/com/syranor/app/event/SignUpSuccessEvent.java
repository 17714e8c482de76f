/*
 * Success event whose result is read back as a User through getUser.
 */
package com.syranor.app.event;

import com.syranor.app.data.api.model.User;
import com.syranor.opensource.android.modelrecord.event.SuccessEvent;

public class SignUpSuccessEvent extends SuccessEvent<User> {

    public User getUser() {
        return getResult();
    }
}
