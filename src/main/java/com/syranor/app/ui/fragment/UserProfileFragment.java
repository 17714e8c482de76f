/*
 * Shows the signed-in user's profile and lets it be edited in place. onCreateView injects
 * dependencies, binds views, fills them from the injected user and asks userRecord to reload;
 * results arrive as bus events handled by the @Subscribe methods. The options menu enters edit
 * mode, which puts an EditProfileActionBar over the activity's toolbar. Its done button validates
 * and sends an update. Its cancel button, or a successful update, leaves edit mode and refills the
 * fields from user.
 */
package com.syranor.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.syranor.app.SyranorApp;
import com.syranor.app.R;
import com.syranor.app.data.api.model.User;
import com.syranor.app.data.api.record.UserRecord;
import com.syranor.app.event.UserLoadedEvent;
import com.syranor.app.event.UserUpdateFailedEvent;
import com.syranor.app.event.UserUpdatedEvent;
import com.syranor.app.ui.LocalyticsManager;
import com.syranor.app.ui.activity.LoggedInActivity;
import com.syranor.app.ui.validator.ProfileValidator;
import com.syranor.app.ui.widgets.BirthdaySelectionView;
import com.syranor.app.ui.widgets.EditProfileActionBar;
import com.syranor.app.ui.widgets.ErrorEditText;
import com.syranor.app.ui.widgets.GenderSelectionView;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

public class UserProfileFragment extends BaseFragment {

    public static final String TAG = "User Profile Fragment";

    private static final String SCREEN_NAME = "Edit User Fragment";

    @Inject
    Bus bus;

    @Inject
    LocalyticsManager localyticsManager;

    @Inject
    User user;

    @Inject
    UserRecord userRecord;

    @InjectView(R.id.user_profile_birthday_input)
    BirthdaySelectionView birthdayView;

    @InjectView(R.id.user_profile_email_input)
    ErrorEditText emailView;

    @InjectView(R.id.user_profile_gender_input)
    GenderSelectionView genderView;

    @InjectView(R.id.user_profile_name_input)
    ErrorEditText nameView;

    @InjectView(R.id.user_profile_password_input)
    ErrorEditText passwordView;

    protected EditProfileActionBar actionBarOverlay;

    protected ProfileValidator validator;

    /**
     * True between enterEditMode and closeEditMode; read from outside only through isInEditMode.
     */
    private boolean isEditing;

    private View rootView;

    public static UserProfileFragment newInstance() {
        return new UserProfileFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_user_profile, container, false);

        SyranorApp app = SyranorApp.get(rootView.getContext());
        // Injection must come before setFields, which reads user, and view binding must also
        // precede it because setFields writes into the bound views; the validator is created after
        // binding for the same reason.
        app.inject(this);
        ButterKnife.inject(this, rootView);
        setHasOptionsMenu(true);

        setFields();
        createValidator(rootView);
        // Fields are first filled from the user already held, then refreshed once the load result
        // arrives in onUserLoadSuccess.
        reloadUser();
        return rootView;
    }

    private void setFields() {
        emailView.setText(user.email);
        nameView.setText(user.getName());
        birthdayView.setBirthday(user.getBirthdayDate());

        // A null gender, or any value other than the three handled strings, leaves the gender
        // view's selection untouched; for example "female" calls selectFemale.
        if (user.getGender() != null) {
            switch (user.getGender()) {
                case "male":
                    genderView.selectMale();
                    break;
                case "female":
                    genderView.selectFemale();
                    break;
                case "other":
                    genderView.selectOther();
                    break;
                default:
                    break;
            }
        }
    }

    private void createValidator(View rootView) {
        validator = new ProfileValidator();
        validator.setView(rootView);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.user_profile, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            // Only the edit item is handled here; any other item goes to BaseFragment's handling
            // and its result is returned as is.
            case R.id.action_edit_profile:
                localyticsManager.tagButtonClick("Edit Profile");
                enterEditMode();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    @OnClick(R.id.user_profile_birthday_input)
    public void openBirthdaySelection() {
        // Move focus away so the birthday input itself is not focused
        rootView.requestFocus();
    }

    public void enterEditMode() {
        isEditing = true;

        addActionBarOverlay();
        birthdayView.setAsDefault(false);
        emailView.setAsDefault(false);
        genderView.setAsDefault();
        nameView.setAsDefault(false);
        passwordView.setAsDefault(false);

        // Validation runs at once on the current contents, before the user changes anything.
        validator.validateInput();
    }

    private void addActionBarOverlay() {
        // The host activity must be a LoggedInActivity, or the cast throws ClassCastException.
        LoggedInActivity activity = (LoggedInActivity) getActivity();
        // The overlay is built once and reused on later edits, but its two listeners are set again
        // on each entry.
        if (actionBarOverlay == null) {
            actionBarOverlay = new EditProfileActionBar(activity);
        }
        activity.setToolbarOverlay(actionBarOverlay);

        actionBarOverlay.setOnDoneClickedListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validator.validateInput();

                // If validation fails nothing else happens and the fields stay editable. On
                // success, fields and buttons stay disabled until onUserUpdated or
                // onUserUpdateFailed turns them back on.
                if (validator.isValid()) {
                    toggleFields(false);

                    actionBarOverlay.displayProgressView();
                    actionBarOverlay.disableButtons();

                    userRecord.update(createUserFromFields());
                    localyticsManager.tagButtonClick("Edit Profile Save");
                }
            }
        });

        actionBarOverlay.setOnCancelClickedListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelEditMode();
            }
        });
    }

    private void toggleFields(boolean enabled) {
        birthdayView.setEnabled(enabled);
        emailView.setEnabled(enabled);
        genderView.setEnabled(enabled);
        nameView.setEnabled(enabled);
        passwordView.setEnabled(enabled);
    }

    private User createUserFromFields() {
        // Builds a separate User rather than changing the held one, copying only the id plus the
        // four form values; the password view is not read.
        User user = new User();
        user.id = this.user.id;
        user.setName(nameView.getText().toString());
        user.setEmail(emailView.getText().toString());
        user.setGender(genderView.getSelectedValue());
        user.setBirthday(birthdayView.getBirthday());

        return user;
    }

    public void cancelEditMode() {
        localyticsManager.tagButtonClick("Edit Profile Cancel");
        closeEditMode();
    }

    private void closeEditMode() {
        isEditing = false;

        LoggedInActivity activity = (LoggedInActivity) getActivity();
        activity.removeToolbarOverlay();

        birthdayView.setAsReadOnly();
        emailView.setAsReadOnly();
        genderView.setAsReadOnly();
        nameView.setAsReadOnly();
        passwordView.setAsReadOnly();

        // Refilling from the held user discards any unsaved edits, which is how cancel reverts the
        // form.
        setFields();
    }

    @Override
    protected String getScreenName() {
        return SCREEN_NAME;
    }

    @Subscribe
    public void onUserLoadSuccess(UserLoadedEvent event) {
        // The loaded user is merged into the injected User instance before the views are refilled
        // from it and re-enabled.
        user.update(event.getUser());
        setFields();
        toggleFields(true);
    }

    @Subscribe
    public void onUserUpdated(UserUpdatedEvent event) {
        // Fields are refilled from the held user, not from the event. actionBarOverlay must
        // already exist, which holds when the update was started from its done button.
        setFields();
        toggleFields(true);
        closeEditMode();

        // Progress and button state are reset even though the overlay was just removed, so it is
        // ready when reused in the next edit.
        actionBarOverlay.hideProgressView();
        actionBarOverlay.enableButtons();

        localyticsManager.tagRequestSuccess("Update Profile");
    }

    @Subscribe
    public void onUserUpdateFailed(UserUpdateFailedEvent event) {
        // On failure edit mode stays open with the form re-enabled, so the user can retry or
        // cancel.
        toggleFields(true);

        actionBarOverlay.hideProgressView();
        actionBarOverlay.enableButtons();

        snackbarManager.showSnackbarAlert(R.string.update_profile_failed_message);
        localyticsManager.tagRequestFailure("Update Profile");
    }

    @OnClick(R.id.user_profile_password_input)
    public void displayEditPasswordDialog() {
        EditPasswordDialogFragment.show(getActivity());
        localyticsManager.tagButtonClick("Password Edit");
    }

    private void reloadUser() {
        userRecord.load();
    }

    public boolean isInEditMode() {
        return isEditing;
    }

}
