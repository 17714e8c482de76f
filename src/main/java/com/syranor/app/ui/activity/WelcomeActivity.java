/*
 * Entry screen for logged-out users: on each creation it reports an ad conversion, shows a
 * blocking upgrade dialog when launched with the version_deprecated action, sends an already
 * logged-in user on to AttendanceListActivity, and adds WelcomeFragment on first creation. The
 * injected User decides the redirect, and NotificationProvider checks Play services availability
 * on each start.
 */
package com.syranor.app.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.syranor.app.R;
import com.syranor.app.data.api.model.User;
import com.syranor.app.ui.fragment.WelcomeFragment;
import com.syranor.service.notification.NotificationProvider;
import com.google.ads.conversiontracking.AdWordsConversionReporter;

import javax.inject.Inject;

public class WelcomeActivity extends LoggedOutActivity {

    private static final String CONVERSION_ID = "YOUR_CONVERSION_ID";
    private static final String CONVERSION_LABEL = "YOUR_CONVERSION_LABEL";
    private static final String CONVERSION_VALUE = "50.00";

    @Inject User user;
    @Inject NotificationProvider notificationProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.hideTopBars();

        trackConversion();

        // The action is null-checked first because an intent started without one returns null from
        // getAction.
        if (getIntent().getAction() != null && getIntent().getAction().equals("version_deprecated")) {
            showAppUpgradeDialog();
        }

        if (user.isLoggedIn()) {
            startGamesActivity();
        }

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame_container, new WelcomeFragment())
                    .commit();
        }
    }

    private void trackConversion() {
        AdWordsConversionReporter.reportWithConversionId(getApplicationContext(),
                CONVERSION_ID, CONVERSION_LABEL, CONVERSION_VALUE, false);
    }

    @Override protected void onStart() {
        super.onStart();
        // Runs on every start, not just on creation, so availability is checked again when the
        // user comes back to this screen.
        notificationProvider.handlePlayServiceAvailability(this);
    }

    private void startGamesActivity() {
        final Intent intent = new Intent(this, AttendanceListActivity.class);
        // NEW_TASK with CLEAR_TASK makes the new activity the root of a fresh task, so Back from
        // it cannot return to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void showAppUpgradeDialog() {
        String errorMessage = getString(R.string.deprecation_error_desc);
        // A message extra on the intent replaces the default description.
        if (getIntent().getStringExtra("message") != null) {
            errorMessage = getIntent().getStringExtra("message");
        }
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.deprecation_error_title)
                .setMessage(errorMessage)
                .setPositiveButton(R.string.deprecation_error_action, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                        // The target address comes from a string resource and opens in whatever
                        // app handles ACTION_VIEW for it.
                        browserIntent.setData(Uri.parse(getString(R.string.deprecation_error_target)));
                        startActivity(browserIntent);
                        finish(); // Don't allow the app to use an unsupported client
                    }
                })
                .setCancelable(false); // Require the user to take some sort of action

        alertDialog.show();
    }

    @Override
    protected String getLocalyticsScreenName() {
        return "Welcome";
    }
}
