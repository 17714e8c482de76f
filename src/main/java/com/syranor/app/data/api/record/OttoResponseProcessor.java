/*
 * Wraps the Otto bus processor and checks every failure event first: it parses the failure into
 * RequestErrors and attaches them to the event. An invalid session token shows a toast, logs the
 * user out and restarts at WelcomeActivity. A deprecated app version logs the user out and opens
 * WelcomeActivity with the error action and message. Those two cases return early and never reach
 * OttoProcessor.process. All other events, and failures without those errors, go on to it
 * unchanged.
 */
package com.syranor.app.data.api.record;

import android.app.Application;
import android.content.Intent;
import android.widget.Toast;

import com.syranor.app.data.api.model.RequestErrors;
import com.syranor.app.event.ParsableFailureEvent;
import com.syranor.app.ui.activity.WelcomeActivity;
import com.syranor.opensource.android.modelrecord.event.FailureEvent;
import com.syranor.opensource.android.modelrecord.event.OttoProcessor;
import com.squareup.otto.Bus;

import dagger.Lazy;

import java.io.IOException;

import timber.log.Timber;

public class OttoResponseProcessor extends OttoProcessor {
    private static final String REQUEST_KEY = "request";
    private static final String SESSION_KEY = "session";

    public static final String VERSION_DEPRECATED_ERROR = "version_deprecated";
    private static final String INVALID_TOKEN_ERROR = "invalid_token";

    /**
     * dagger's Lazy creates the UserRecord on the first get(), which happens only when a logout is
     * needed.
     */
    private final Lazy<UserRecord> userRecord;
    private Application app;

    public OttoResponseProcessor(Application app, Bus eventBus, Lazy<UserRecord> userRecord) {
        super(eventBus);
        this.app = app;
        this.userRecord = userRecord;
    }

    @Override
    public void process(Object event) {
        if(event instanceof FailureEvent) {
            try {
                // Every FailureEvent must be a ParsableFailureEvent; otherwise the cast fails and
                // is rethrown below as a RuntimeException.
                ParsableFailureEvent failureEvent = (ParsableFailureEvent) event;

                RequestErrors errors = RequestErrors.from(failureEvent);

                failureEvent.setRequestErrors(errors);

                // The token error is checked first, so a response that carries both errors is
                // handled as an invalid session.
                if (errors.containsError(SESSION_KEY, INVALID_TOKEN_ERROR)) {
                    RequestErrors.ErrorDetails errorDetails = errors.getDetailsFor(SESSION_KEY, INVALID_TOKEN_ERROR);

                    handleInvalidToken(errorDetails);
                    return;
                } else if (errors.containsError(REQUEST_KEY, VERSION_DEPRECATED_ERROR)) {
                    RequestErrors.ErrorDetails errorDetails = errors.getDetailsFor(REQUEST_KEY, VERSION_DEPRECATED_ERROR);

                    handleDeprecatedVersion(errorDetails);
                    return;
                }

            } catch (ClassCastException e) {
                throw new RuntimeException("Failure events must inherit from ParsableFailureEvent rather than FailureEvent");
            } catch (IOException e) {
                // When parsing fails, the error is logged and the event still goes on to the bus,
                // without request errors set.
                Timber.e(e.toString());
            }
        }

        super.process(event);
    }

    private void handleInvalidToken(RequestErrors.ErrorDetails error) {
        Toast.makeText(app, error.getMessage(), Toast.LENGTH_LONG).show();
        userRecord.get().logout();

        Intent intent = new Intent(app.getBaseContext(), WelcomeActivity.class);
        // NEW_TASK is needed to start an activity from the application context, and CLEAR_TOP
        // removes activities above an existing WelcomeActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        app.startActivity(intent);
    }

    private void handleDeprecatedVersion(RequestErrors.ErrorDetails error) {
        userRecord.get().logout();

        Intent intent = new Intent(app.getBaseContext(), WelcomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Sets the error code as the intent action and puts the server message in the "message"
        // extra.
        intent.setAction(VERSION_DEPRECATED_ERROR);
        intent.putExtra("message", error.getMessage());
        app.startActivity(intent);
    }
}
