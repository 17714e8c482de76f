/*
 * A button that starts a Facebook login and reports progress on an Otto bus. The constructor
 * injects bus and userRecord, fills the two labels from XML, registers a login callback and shows
 * baseText. A click disables the button, starts the login from the fragment given to setFragment
 * and posts FacebookLoggingInEvent. Success passes the access token to userRecord, while cancel or
 * error posts a matching event and calls reset. The Facebook SDK delivers results to this callback
 * only when the host forwards activity results to getCallbackManager().
 */
package com.syranor.app.ui.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.syranor.app.SyranorApp;
import com.syranor.app.R;
import com.syranor.app.data.api.record.UserRecord;
import com.syranor.app.event.FacebookLoggingInEvent;
import com.syranor.app.event.FacebookLoginCancelledEvent;
import com.syranor.app.event.FacebookLoginFailedEvent;
import com.squareup.otto.Bus;

import io.sweers.barber.Barber;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class FacebookLoginButton extends Button implements View.OnClickListener {

    private static final String EMAIL_PERMISSION = "email";
    private static final String PUBLIC_PROFILE_PERMISSION = "public_profile";
    private static final String BIRTHDAY_PERMISSION = "user_birthday";
    private static final String FRIENDS_PERMISSION = "user_friends";
    /**
     * Arrays.asList returns a fixed-size list, so permissions cannot be added to at run time.
     */
    private static final List<String> permissions = Arrays.asList(EMAIL_PERMISSION, PUBLIC_PROFILE_PERMISSION, BIRTHDAY_PERMISSION, FRIENDS_PERMISSION);

    @Inject
    Bus bus;
    @Inject
    UserRecord userRecord;

    private LoginManager loginManager;
    private CallbackManager callbackManager;

    // Set from styled attributes by FacebookLoginButton$$Barbershop
    protected String baseText;
    protected String loggingInText;

    private Fragment fragment;

    public FacebookLoginButton(Context context) {
        this(context, null);
    }

    public FacebookLoginButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FacebookLoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        ((SyranorApp) getContext().getApplicationContext()).inject(this);

        // If the XML omits an attribute, its field stays null and setText(null) shows an empty
        // label.
        Barber.style(this, attrs, R.styleable.FacebookLoginButton, defStyleAttr, 0);

        setupCallback();

        setOnClickListener(this);
        setText(baseText);
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setupCallback() {
        callbackManager = CallbackManager.Factory.create();
        loginManager = LoginManager.getInstance();
        // The callback is registered on a new CallbackManager per button, while LoginManager is a
        // shared instance.
        loginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {

            @Override
            public void onSuccess(LoginResult loginResult) {
                // On success the button stays disabled with loggingInText; only reset, directly or
                // through cancelFacebookLogin, restores it.
                requestFacebookUserInformationAndCreateApiSession(loginResult);
            }

            @Override
            public void onCancel() {
                // Posting goes through View.post so subscribers run on the UI thread whatever
                // thread invoked the callback.
                postOnUiThread(new FacebookLoginCancelledEvent());
                reset();
            }

            @Override
            public void onError(FacebookException exception) {
                postOnUiThread(new FacebookLoginFailedEvent());
                reset();
            }
        });
    }

    private void postOnUiThread(final Object event) {
        post(new Runnable() {
            @Override
            public void run() {
                bus.post(event);
            }
        });
    }

    private void requestFacebookUserInformationAndCreateApiSession(LoginResult loginResult) {
        userRecord.createOrLoginWithFacebook(loginResult.getAccessToken());
    }

    protected void cancelFacebookLogin() {
        reset();
    }

    @Override
    public void onClick(View v) {
        // A click before setFragment fails fast here, before the button is disabled.
        if(fragment == null)
            throw new NullPointerException("Fragment must be set on FacebookLoginButton before button is clicked");

        setEnabled(false);
        loginManager.logInWithReadPermissions(fragment, permissions);
        this.setText(loggingInText);
        // onClick already runs on the UI thread, so this event is posted directly.
        bus.post(new FacebookLoggingInEvent());
    }

    public CallbackManager getCallbackManager() {
        return callbackManager;
    }

    public void reset() {
        setEnabled(true);
        setText(baseText);
    }
}
