/*
 * Backs the settings screen: the version label, three push switches mirrored from the injected
 * notification settings, outbound links and log out. onCreate injects the dependencies and
 * onCreateView then binds and fills the views, so injection has to happen first. Each toggle
 * method changes the stored setting and then redraws all three switches from storage, so the
 * switches keep no state of their own. Log out clears the user record and the notification
 * settings, then restarts the app at the welcome screen.
 */
package com.syranor.app.ui.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syranor.app.R;
import com.syranor.app.SyranorApp;
import com.syranor.app.data.api.model.User;
import com.syranor.app.data.api.record.UserRecord;
import com.syranor.app.ui.LocalyticsManager;
import com.syranor.app.ui.activity.WelcomeActivity;
import com.syranor.service.notification.NotificationSettings;
import com.uservoice.uservoicesdk.UserVoice;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

/**
 * The app's version; the push, vibration and sound switches, kept by the push settings; the
 * follow, contact, licence, privacy and terms links; log out.
 */
public class SettingsFragment extends Fragment {

    @InjectView(R.id.settings_version) TextView versionView;
    @InjectView(R.id.settings_enable_push) SwitchCompat pushSwitch;
    @InjectView(R.id.settings_enable_push_vibration) SwitchCompat pushVibrationSwitch;
    @InjectView(R.id.settings_enable_push_sound) SwitchCompat pushSoundSwitch;

    /**
     * Filled from the app's object graph in onCreate, before any view is built.
     */
    @Inject LocalyticsManager localyticsManager;
    @Inject UserRecord userRecord;
    @Inject User user;
    @Inject NotificationSettings notificationSettings;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SyranorApp.get(getActivity()).inject(this);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        ButterKnife.inject(this, view);
        versionView.setText(getVersion());
        showSettings();
        return view;
    }

    /**
     * Reads versionName of the installed package; the label is left empty if the package manager
     * cannot find the package.
     */
    private String getVersion() {
        try {
            return getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Reads all three flags back from storage. Vibration and sound keep their stored check state
     * but cannot be toggled while push is off: push false with sound true leaves the sound switch
     * checked but disabled.
     */
    private void showSettings() {
        pushSwitch.setChecked(notificationSettings.isEnabled());
        pushVibrationSwitch.setChecked(notificationSettings.isVibrationEnabled());
        pushSoundSwitch.setChecked(notificationSettings.isSoundEnabled());
        pushVibrationSwitch.setEnabled(pushSwitch.isChecked());
        pushSoundSwitch.setEnabled(pushSwitch.isChecked());
    }

    /**
     * Flips the stored value rather than reading the switch, so each click has to call it exactly
     * once; showSettings then sets the switch back to match storage.
     */
    public void enablePush() {
        notificationSettings.togglePushEnabled();
        localyticsManager.tagButtonClick("Settings Push");
        showSettings();
    }

    public void enablePushVibration() {
        notificationSettings.toggleVibrationEnabled();
        showSettings();
    }

    public void enablePushSound() {
        notificationSettings.toggleSoundEnabled();
        showSettings();
    }

    /**
     * Simulates a click on the switch, so whatever listens to it runs as it would for a real tap.
     */
    public void clickEnablePush() {
        pushSwitch.performClick();
    }

    public void clickEnablePushVibration() {
        pushVibrationSwitch.performClick();
    }

    public void clickEnablePushSound() {
        pushSoundSwitch.performClick();
    }

    public void launchFacebook() {
        openUrl(R.string.url_facebook);
    }

    public void launchInstagram() {
        openUrl(R.string.url_instagram);
    }

    public void launchTwitter() {
        openUrl(R.string.url_twitter);
    }

    public void launchContactUs() {
        UserVoice.launchContactUs(getActivity());
    }

    public void showLicenses() {
        openUrl(R.string.url_licenses);
    }

    public void displayPrivacyPolicy() {
        openUrl(R.string.url_privacy_policy);
    }

    public void displayTermsOfService() {
        openUrl(R.string.url_terms);
    }

    /**
     * Tags the analytics click before logging out. The new-task and clear-task flags remove every
     * existing activity, so Back cannot return to this signed-out screen.
     */
    public void clearSessionAndLogout() {
        localyticsManager.tagButtonClick("Log Out");
        userRecord.logout();
        notificationSettings.clear();
        Intent intent = new Intent(getActivity(), WelcomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Opens the URL held in the string resource with whichever app handles ACTION_VIEW.
     */
    private void openUrl(int urlResId) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(urlResId))));
    }
}
