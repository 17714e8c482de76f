/*
 * Extends the library FailureEvent with a RequestErrors holder, and most failure events here
 * inherit it. Request errors are set separately from any underlying error.
 */
package com.syranor.app.event;

import com.syranor.app.data.api.model.RequestErrors;
import com.syranor.opensource.android.modelrecord.event.FailureEvent;

public class ParsableFailureEvent extends FailureEvent {

    /**
     * Package-private and null until setRequestErrors is called.
     */
    RequestErrors requestErrors;

    public void setRequestErrors(RequestErrors errors) {
        requestErrors = errors;
    }

    public RequestErrors getRequestErrors() {
        return requestErrors;
    }
}
