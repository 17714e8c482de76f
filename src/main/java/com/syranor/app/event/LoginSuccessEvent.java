/*
 * Success event built with the logged-in User already set as its result.
 */
package com.syranor.app.event;

import com.syranor.app.data.api.model.User;
import com.syranor.opensource.android.modelrecord.event.SuccessEvent;

public class LoginSuccessEvent extends SuccessEvent<User> {

    /**
     * Sets the result at construction, so getUser returns this user without any further setup.
     */
    public LoginSuccessEvent(User user) {
        setResult(user);
    }

    public User getUser() {
        return getResult();
    }
}
