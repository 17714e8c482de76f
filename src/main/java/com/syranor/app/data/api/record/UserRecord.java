/*
 * Drives the signed-in user's account flows against the user, session and password services:
 * profile update, load, sign-up, email and Facebook login, logout, and password change or reset.
 * Profile update, load and sign-up go through the inherited ModelRecord hooks. Each hook receives
 * a configuration and returns it filled with success and failure events, the network call and
 * optional callbacks. The other flows call the services directly, with inner Retrofit callbacks
 * that post events through eventProcessor. The held user object is the shared state: success paths
 * call its update() and logout clears it.
 */
package com.syranor.app.data.api.record;

import com.facebook.AccessToken;
import com.syranor.app.data.api.PasswordService;
import com.syranor.app.data.api.SessionService;
import com.syranor.app.data.api.UserService;
import com.syranor.app.data.api.model.User;
import com.syranor.app.data.api.model.UserLoadFailedEvent;
import com.syranor.app.data.storage.cache.SessionCache;
import com.syranor.app.event.LoginFailureEvent;
import com.syranor.app.event.LoginSuccessEvent;
import com.syranor.app.event.PasswordResetEvent;
import com.syranor.app.event.PasswordResetFailedEvent;
import com.syranor.app.event.PasswordUpdateFailedEvent;
import com.syranor.app.event.PasswordUpdatedEvent;
import com.syranor.app.event.SignUpFailureEvent;
import com.syranor.app.event.SignUpSuccessEvent;
import com.syranor.app.event.UserLoadedEvent;
import com.syranor.app.event.UserUpdateFailedEvent;
import com.syranor.app.event.UserUpdatedEvent;
import com.syranor.app.ui.LocalyticsManager;
import com.syranor.app.ui.NewRelicManager;
import com.syranor.opensource.android.modelrecord.ModelRecord;
import com.syranor.opensource.android.modelrecord.callback.FailureCallback;
import com.syranor.opensource.android.modelrecord.callback.SuccessCallback;
import com.syranor.opensource.android.modelrecord.configuration.BaseRecordConfiguration;
import com.syranor.opensource.android.modelrecord.configuration.SingleRecordConfiguration;
import com.syranor.opensource.android.modelrecord.event.EventProcessor;

import java.util.HashMap;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class UserRecord extends ModelRecord<User> {

    /**
     * Static, so every UserRecord shares one slot. createOrLoginWithFacebook writes it and
     * CreateSessionWithFacebookCallback reads it when the response arrives. A second Facebook
     * login started before the first returns replaces the token that the first callback will
     * attach.
     */
    protected static AccessToken accessToken;

    protected UserService userService;
    protected SessionService sessionService;
    protected LocalyticsManager localyticsManager;
    /**
     * The current user model, never reassigned after construction. Success paths call its
     * update(), logout calls clear(), and load() reads its id.
     */
    protected User user;
    protected SessionCache sessionCache;
    protected PasswordService passwordService;

    public UserRecord(UserService userService, SessionService sessionService, LocalyticsManager localyticsManager, EventProcessor eventProcessor, User user, NewRelicManager newRelicManager, SessionCache sessionCache, PasswordService passwordService) {
        super(eventProcessor, newRelicManager);
        this.userService = userService;
        this.sessionService = sessionService;
        this.localyticsManager = localyticsManager;
        this.user = user;
        this.sessionCache = sessionCache;
        this.passwordService = passwordService;
    }

    @Override
    protected SingleRecordConfiguration setupUpdateConfiguration(SingleRecordConfiguration baseConfiguration, User model) {
        baseConfiguration.setSuccessEvent(new UserUpdatedEvent());
        baseConfiguration.setFailureEvent(new UserUpdateFailedEvent());

        baseConfiguration.setAsynchronousNetworkCall(new BaseRecordConfiguration.AsyncNetworkCall() {
            @Override
            public void call(Object key, Callback callback) {
                User updatedUser = (User) key;
                Map<String, Object> params = new HashMap<String, Object>();

                params.put("email", updatedUser.getEmail());
                params.put("full_name", updatedUser.getName());
                params.put("gender", updatedUser.getGender());
                params.put("birthday", updatedUser.getBirthday());

                userService.update(updatedUser.id, params, callback);
            }
        });

        baseConfiguration.setSuccessCallback(new SuccessCallback<User>() {
            @Override
            public void call(User loadedUser) {
                user.update(loadedUser);
            }
        });

        return baseConfiguration;
    }

    @Override
    public void update(User user) {
        super.update(user);
    }

    @Override
    public void load() {
        load(user.id);
    }

    @Override
    protected SingleRecordConfiguration setupLoadConfiguration(SingleRecordConfiguration baseConfiguration, Object key) {
        baseConfiguration.setSuccessEvent(new UserLoadedEvent());
        baseConfiguration.setFailureEvent(new UserLoadFailedEvent());

        baseConfiguration.setAsynchronousNetworkCall(new BaseRecordConfiguration.AsyncNetworkCall() {
            @Override
            public void call(Object key, Callback callback) {
                // The key must be an Integer; any other type throws ClassCastException here.
                userService.show((Integer) key, callback);
            }
        });

        return baseConfiguration;
    }

    /**
     * Calls userService.update directly, outside the ModelRecord configuration, so the held user
     * is never updated from the response. The outcome surfaces only through EditPasswordCallback's
     * analytics tag and event.
     */
    public void updatePassword(String currentPassword, String updatedPassword, String updatedPasswordConfirmation) {
        Map<String, Object> params = getUpdatePasswordParams(currentPassword, updatedPassword, updatedPasswordConfirmation);
        userService.update(user.id, params, new EditPasswordCallback());
    }

    private Map<String, Object> getUpdatePasswordParams(String currentPassword, String updatedPassword, String updatedPasswordConfirmation) {
        Map<String, Object> params = new HashMap<String, Object>();

        params.put("current_password", currentPassword);
        params.put("password", updatedPassword);
        params.put("password_confirmation", updatedPasswordConfirmation);

        return params;
    }

    /**
     * Builds an unsaved User that carries the password and hands it to the inherited create, which
     * uses setupCreateConfiguration below.
     */
    public void create(String email, String password, String name, String gender, String birthday) {
        User newUser = new User(email, password, name, gender, birthday);
        create(newUser);
    }

    @Override
    protected SingleRecordConfiguration setupCreateConfiguration(SingleRecordConfiguration baseConfiguration, User model) {
        baseConfiguration.setSuccessEvent(new SignUpSuccessEvent());
        baseConfiguration.setFailureEvent(new SignUpFailureEvent());

        baseConfiguration.setAsynchronousNetworkCall(new BaseRecordConfiguration.AsyncNetworkCall() {
            @Override
            public void call(Object key, Callback callback) {
                // This local shadows the user field. The request is built from the new model,
                // while the success callback below merges into the record's held user.
                User user = (User) key;
                userService.create(user.getEmail(), user.popPassword(), user.getName(), user.getGender(), user.getBirthday(), callback);
            }
        });


        baseConfiguration.setSuccessCallback(new SuccessCallback<User>() {
            @Override
            public void call(User loadedUser) {
                user.update(loadedUser);
                // Sign-up success and failure are both tagged for analytics under the same "Sign
                // Up" label.
                localyticsManager.tagRequestSuccess("Sign Up");
            }
        });

        baseConfiguration.setFailureCallback(new FailureCallback() {
            @Override
            public void call() {
                localyticsManager.tagRequestFailure("Sign Up");
            }
        });

        return baseConfiguration;
    }

    /**
     * The destroy callbacks are empty, so the server's answer is ignored. The held user and
     * session cache are cleared right after the request is sent, without waiting for its result.
     */
    public void logout() {
        sessionService.destroy(new Callback<String>() {
            @Override
            public void success(String s, Response response) {

            }

            @Override
            public void failure(RetrofitError retrofitError) {

            }
        });
        user.clear();
        sessionCache.clear();
    }

    public void createOrLoginWithFacebook(AccessToken accessToken) {
        // Stored before the request starts, because the success callback reads it to attach the
        // token to the user.
        UserRecord.accessToken = accessToken;
        String uid = accessToken.getUserId();
        String oauthToken = accessToken.getToken();
        // The expiry is sent in its toString() form.
        String expiresAt = accessToken.getExpires().toString();

        sessionService.createWithFacebook(uid, expiresAt, oauthToken, new CreateSessionWithFacebookCallback());
    }

    /**
     * Unlike the Facebook path, LoginCallback does not merge the returned user into the held one;
     * it only passes it in LoginSuccessEvent.
     */
    public void login(String email, String password) {
        sessionService.create(email, password, new LoginCallback());

    }

    public void resetPassword(String email) {
        passwordService.create(email, new PasswordCallback());
    }

    /**
     * Maps the reset request's outcome to events and ignores the response body.
     */
    public class PasswordCallback implements Callback<String> {

        @Override
        public void success(String s, Response response) {
            eventProcessor.process(new PasswordResetEvent());
        }

        @Override
        public void failure(RetrofitError error) {
            eventProcessor.process(new PasswordResetFailedEvent(error));
        }

    }

    /**
     * Tags the password change for analytics before posting the event, on both outcomes.
     */
    public class EditPasswordCallback implements Callback<User> {

        @Override
        public void success(User updatedUser, Response response) {
            localyticsManager.tagRequestSuccess("Password Update");
            eventProcessor.process(new PasswordUpdatedEvent(updatedUser));
        }

        @Override
        public void failure(RetrofitError error) {
            localyticsManager.tagRequestFailure("Password Update");
            eventProcessor.process(new PasswordUpdateFailedEvent(error));
        }

    }

    public class LoginCallback implements Callback<User> {

        @Override
        public void failure(RetrofitError error) {
            eventProcessor.process(new LoginFailureEvent(error));
        }

        @Override
        public void success(User loadedUser, Response response) {
            eventProcessor.process(new LoginSuccessEvent(loadedUser));
        }

    }

    public class CreateSessionWithFacebookCallback implements Callback<User> {

        @Override
        public void failure(RetrofitError error) {
            eventProcessor.process(new LoginFailureEvent(error));
        }

        @Override
        public void success(User loadedUser, Response response) {
            // Merges the response into the held user, then adds the static token. The event
            // therefore carries the held user rather than loadedUser.
            user.update(loadedUser);
            user.setAccessToken(accessToken);
            eventProcessor.process(new LoginSuccessEvent(user));
        }

    }
}
