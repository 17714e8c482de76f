/*
 * Welcome screen fragment offering login, sign-up and walkthrough entry points over a cycling
 * background image. onCreateView inflates the layout and binds the view fields and click handlers
 * through ButterKnife. onResume and onPause start and stop the background cycling as the fragment
 * enters and leaves the foreground. Each click handler starts the matching activity from the
 * hosting activity and then records an analytics event through LocalyticsManager. The Application,
 * LocalyticsManager and User fields are filled by dependency injection.
 */
package com.syranor.app.ui.fragment;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.syranor.app.R;
import com.syranor.app.data.api.model.User;
import com.syranor.app.ui.LocalyticsManager;
import com.syranor.app.ui.activity.LoginActivity;
import com.syranor.app.ui.activity.SignUpActivity;
import com.syranor.app.ui.activity.WalkthroughActivity;
import com.syranor.app.ui.widgets.CyclingImageView;

import java.util.HashMap;

import javax.inject.Inject;

public class WelcomeFragment extends BaseFragment {
    private static final String SCREEN_NAME = "Welcome Fragment";

    @InjectView(R.id.welcome_background)
    CyclingImageView cyclingImageView;

    @InjectView(R.id.welcome_sign_up_button)
    Button signUpButton;

    @InjectView(R.id.welcome_login_text)
    TextView loginText;

    @Inject
    Application app;

    @Inject
    LocalyticsManager localyticsManager;

    @Inject
    User user;

    @Override
    protected String getScreenName() {
        return SCREEN_NAME;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container adds the returned view itself. The view fields
        // are only set after the inject call below.
        View rootView = inflater.inflate(R.layout.fragment_welcome, container, false);

        ButterKnife.inject(this, rootView);

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Relies on onCreateView having bound cyclingImageView; cycling stops whenever the
        // fragment pauses.
        cyclingImageView.stopCycling();
    }

    @Override
    public void onResume() {
        super.onResume();
        cyclingImageView.startCycling();
    }

    @OnClick(R.id.welcome_login_text)
    public void login() {
        Activity activity = getActivity();
        Intent loginIntent = new Intent(activity, LoginActivity.class);
        activity.startActivity(loginIntent);

        tagButtonClick("Open Login");
    }

    @OnClick(R.id.welcome_sign_up_button)
    public void signUp() {
        Activity activity = getActivity();
        Intent signUpIntent = new Intent(activity, SignUpActivity.class);
        activity.startActivity(signUpIntent);

        tagButtonClick("Open Sign Up");
    }

    @OnClick(R.id.welcome_walkthrough_button)
    public void startWalkthrough() {
        Activity activity = getActivity();
        Intent walkthroughIntent = new Intent(activity, WalkthroughActivity.class);
        activity.startActivity(walkthroughIntent);

        // Unlike login and sign-up, this event is tagged with the single-argument tagButtonClick
        // and so carries no Source extra.
        localyticsManager.tagButtonClick("Open Walkthrough");
    }

    private void tagButtonClick(String eventName) {
        // Every event sent through here carries the extra Source=Welcome next to its name; for
        // example, login sends "Open Login" with {Source: Welcome}.
        HashMap<String, String> extraValues = new HashMap<>();
        extraValues.put("Source", "Welcome");
        localyticsManager.tagButtonClick(eventName, extraValues);
    }
}
