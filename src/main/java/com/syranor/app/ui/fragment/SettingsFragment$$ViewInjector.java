/*
 * Connects the views of the settings layout to SettingsFragment and sends their clicks to fragment
 * methods. inject looks up each id through the Finder, and findRequiredView fails when a view is
 * missing. When that happens, the description string names the field or method that needed it.
 * Four views are cast and stored in fields. The others only get a click listener and are not kept.
 * reset clears just those four fields, and the listeners stay on the views. Call inject after the
 * layout exists and reset once the views are discarded.
 */
package com.syranor.app.ui.fragment;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syranor.app.R;

/**
 * A ButterKnife helper class for the view injections in {@link SettingsFragment}. This class tells the
 * view injector framework how to find the views that should be assigned to the view fields in
 * {@link SettingsFragment} and which methods their clicks call.
 */
public class SettingsFragment$$ViewInjector {
    /**
     * source is whatever the given Finder searches for views. target is final so that each
     * anonymous listener can capture it and call back into the fragment.
     */
    public static void inject(ButterKnife.Finder finder, final SettingsFragment target, Object source) {
        // One local is reused for every lookup that both stores a field and attaches a listener.
        View view;
        view = finder.findRequiredView(source, R.id.settings_version, "field 'versionView'");
        target.versionView = (TextView) view;
        // The push switch is stored and also clicked. A CompoundButton toggles itself before it
        // calls its click listener, so enablePush sees the switch already in its new checked
        // state.
        view = finder.findRequiredView(source, R.id.settings_enable_push, "field 'pushSwitch' and method 'enablePush'");
        target.pushSwitch = (SwitchCompat) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.enablePush();
            }
        });
        // The vibration and sound switches follow the same pattern: cast, store, then route the
        // click to their own enable method.
        view = finder.findRequiredView(source, R.id.settings_enable_push_vibration, "field 'pushVibrationSwitch' and method 'enablePushVibration'");
        target.pushVibrationSwitch = (SwitchCompat) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.enablePushVibration();
            }
        });
        view = finder.findRequiredView(source, R.id.settings_enable_push_sound, "field 'pushSoundSwitch' and method 'enablePushSound'");
        target.pushSoundSwitch = (SwitchCompat) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.enablePushSound();
            }
        });
        // The social, contact, logout, licenses and legal rows are bound for clicks only. The
        // listener goes straight onto the returned view and no field keeps it.
        finder.findRequiredView(source, R.id.settings_follow_facebook, "method 'launchFacebook'").setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.launchFacebook();
                    }
                });
        finder.findRequiredView(source, R.id.settings_follow_instagram, "method 'launchInstagram'").setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.launchInstagram();
                    }
                });
        finder.findRequiredView(source, R.id.settings_follow_twitter, "method 'launchTwitter'").setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.launchTwitter();
                    }
                });
        finder.findRequiredView(source, R.id.settings_contact_us, "method 'launchContactUs'").setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.launchContactUs();
                    }
                });
        // Logging out is just one more click route. Whatever clearing happens is done in
        // clearSessionAndLogout on the fragment.
        finder.findRequiredView(source, R.id.settings_log_out, "method 'clearSessionAndLogout'").setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.clearSessionAndLogout();
                    }
                });
        finder.findRequiredView(source, R.id.settings_licenses, "method 'showLicenses'").setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.showLicenses();
                    }
                });
        finder.findRequiredView(source, R.id.settings_privacy_policy, "method 'displayPrivacyPolicy'").setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.displayPrivacyPolicy();
                    }
                });
        finder.findRequiredView(source, R.id.settings_terms_of_service, "method 'displayTermsOfService'").setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.displayTermsOfService();
                    }
                });
        // The three label views have click methods separate from their switches. Tapping a label
        // calls clickEnablePush and the like, not the switch's listener, and nothing here toggles
        // the switch.
        finder.findRequiredView(source, R.id.settings_enable_push_label, "method 'clickEnablePush'").setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.clickEnablePush();
                    }
                });
        finder.findRequiredView(source, R.id.settings_enable_push_vibration_label, "method 'clickEnablePushVibration'").setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.clickEnablePushVibration();
                    }
                });
        finder.findRequiredView(source, R.id.settings_enable_push_sound_label, "method 'clickEnablePushSound'").setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.clickEnablePushSound();
                    }
                });
    }

    /**
     * Only the four stored view fields are nulled. Every listener set in inject stays on its view
     * and still holds the fragment as target.
     */
    public static void reset(SettingsFragment target) {
        target.versionView = null;
        target.pushSwitch = null;
        target.pushVibrationSwitch = null;
        target.pushSoundSwitch = null;
    }
}
