/*
 * Binds the views of the password dialog's layout to the fragment's fields and clears them again.
 * inject looks up each view by id in the given source through the ButterKnife finder and casts it
 * to the field's widget type, and reset sets those same five fields back to null. findRequiredView
 * fails with the quoted field name if an id is missing from the layout.
 */
package com.syranor.app.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.syranor.app.R;
import com.syranor.app.ui.widgets.ErrorEditText;

public class EditPasswordDialogFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EditPasswordDialogFragment target, Object source) {
    View view;
    // The description string names the target field so a missing view reports which field could
    // not be bound.
    view = finder.findRequiredView(source, R.id.edit_password_dialog_current_password, "field 'currentPassword'");
    // The cast assumes the layout declares this id as an ErrorEditText; any other widget type
    // would throw here.
    target.currentPassword = (ErrorEditText) view;
    view = finder.findRequiredView(source, R.id.edit_password_dialog_new_password, "field 'newPassword'");
    target.newPassword = (ErrorEditText) view;
    view = finder.findRequiredView(source, R.id.edit_password_dialog_new_password_confirmation, "field 'newPasswordConfirmation'");
    target.newPasswordConfirmation = (ErrorEditText) view;
    view = finder.findRequiredView(source, R.id.edit_password_dialog_passwords_container, "field 'passwordFieldsContainer'");
    target.passwordFieldsContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.edit_password_progress, "field 'progress'");
    target.progress = (ProgressBar) view;
  }

  /**
   * Clearing the fields drops the fragment's references to views from a layout that is no longer
   * shown.
   */
  public static void reset(EditPasswordDialogFragment target) {
    target.currentPassword = null;
    target.newPassword = null;
    target.newPasswordConfirmation = null;
    target.passwordFieldsContainer = null;
    target.progress = null;
  }
}
