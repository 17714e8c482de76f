/*
 * Binds UserProfileFragment's five view fields to children of the inflated layout, and wires the
 * birthday and password inputs to call the fragment's click handlers; reset clears the view fields
 * again.
 */
package com.syranor.app.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.syranor.app.R;
import com.syranor.app.ui.widgets.BirthdaySelectionView;
import com.syranor.app.ui.widgets.ErrorEditText;
import com.syranor.app.ui.widgets.GenderSelectionView;

public class UserProfileFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UserProfileFragment target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, using the quoted text to name the
    // field in the error, so every one of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.user_profile_email_input, "field 'emailView'");
    target.emailView = (ErrorEditText) view;
    view = finder.findRequiredView(source, R.id.user_profile_name_input, "field 'nameView'");
    target.nameView = (ErrorEditText) view;
    view = finder.findRequiredView(source, R.id.user_profile_gender_input, "field 'genderView'");
    target.genderView = (GenderSelectionView) view;
    view = finder.findRequiredView(source, R.id.user_profile_birthday_input, "field 'birthdayView' and method 'openBirthdaySelection'");
    target.birthdayView = (BirthdaySelectionView) view;
    // The anonymous listener holds the final target, so a click on the birthday input calls
    // openBirthdaySelection on that same fragment.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.openBirthdaySelection();
        }
      });
    view = finder.findRequiredView(source, R.id.user_profile_password_input, "field 'passwordView' and method 'displayEditPasswordDialog'");
    target.passwordView = (ErrorEditText) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.displayEditPasswordDialog();
        }
      });
  }

  /**
   * Only the five fields are nulled; the click listeners stay set on the views themselves.
   */
  public static void reset(UserProfileFragment target) {
    target.emailView = null;
    target.nameView = null;
    target.genderView = null;
    target.birthdayView = null;
    target.passwordView = null;
  }
}
