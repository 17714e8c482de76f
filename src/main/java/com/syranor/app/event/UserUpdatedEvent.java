/*
 * Success event typed to User with no accessors of its own.
 */
package com.syranor.app.event;

import com.syranor.app.data.api.model.User;
import com.syranor.opensource.android.modelrecord.event.SuccessEvent;

public class UserUpdatedEvent extends SuccessEvent<User> {
}
