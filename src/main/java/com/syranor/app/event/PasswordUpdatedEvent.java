/*
 * Success event constructed with the User as its result already set.
 */
package com.syranor.app.event;

import com.syranor.app.data.api.model.User;
import com.syranor.opensource.android.modelrecord.event.SuccessEvent;

public class PasswordUpdatedEvent extends SuccessEvent<User> {

    public PasswordUpdatedEvent(User user) {
        setResult(user);
    }
}
