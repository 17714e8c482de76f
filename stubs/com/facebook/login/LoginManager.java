// Stand-in for the Facebook SDK's sign-in (its login needs Facebook's servers): opens the
// stand-in login activity and turns its result into a LoginResult for the registered callback.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;

import java.util.Collection;
import java.util.Date;

public class LoginManager {

    static final int REQUEST_LOGIN = 0xface;
    private static final long TOKEN_LIFETIME_MS = 60L * 24 * 60 * 60 * 1000;
    private static final LoginManager INSTANCE = new LoginManager();

    private AccessToken currentToken;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((Callbacks) callbackManager).callback = callback;
    }

    /**
     * The permissions are ignored in this stub, unlike the Facebook SDK, which asks the user to
     * grant them.
     */
    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), FacebookActivity.class), REQUEST_LOGIN);
    }

    public void logOut() {
        currentToken = null;
    }

    /** What CallbackManager.Factory makes: the login's result goes to the callback registered on it. */
    public static class Callbacks implements CallbackManager {
        FacebookCallback<LoginResult> callback;

        @Override public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_LOGIN || callback == null) {
                return false;
            }
            if (resultCode == Activity.RESULT_OK && data != null) {
                INSTANCE.currentToken = new AccessToken(data.getStringExtra(FacebookActivity.EXTRA_TOKEN),
                        data.getStringExtra(FacebookActivity.EXTRA_USER_ID),
                        new Date(System.currentTimeMillis() + TOKEN_LIFETIME_MS));
                callback.onSuccess(new LoginResult(INSTANCE.currentToken));
            } else {
                // In this stub, any result other than an OK with data goes to onCancel, while the
                // Facebook SDK reports login failures through onError.
                callback.onCancel();
            }
            return true;
        }
    }
}
