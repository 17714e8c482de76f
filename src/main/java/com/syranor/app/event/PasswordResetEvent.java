/*
 * Success event declared with the raw SuccessEvent type and no fields.
 */
package com.syranor.app.event;

import com.syranor.opensource.android.modelrecord.event.SuccessEvent;

public class PasswordResetEvent extends SuccessEvent {
}
