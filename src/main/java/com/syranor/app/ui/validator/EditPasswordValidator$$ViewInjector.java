/*
 * Looks up the edit-password dialog's current, new and confirmation fields in a source view and
 * assigns them to EditPasswordValidator, requiring each id to be present. Each view is cast to
 * ErrorEditText. reset nulls the same three fields.
 */
package com.syranor.app.ui.validator;

import android.view.View;

import butterknife.ButterKnife;

import com.syranor.app.R;

/**
 * Injector for com.syranor.app.ui.validator.EditPasswordValidator
 */
public class EditPasswordValidator$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.syranor.app.ui.validator.EditPasswordValidator target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, with the quoted field name in its message; a view
    // of another type fails at the cast.
    view = finder.findRequiredView(source, R.id.edit_password_dialog_current_password, "field 'currentPasswordInput'");
    target.currentPasswordInput = (com.syranor.app.ui.widgets.ErrorEditText) view;
    view = finder.findRequiredView(source, R.id.edit_password_dialog_new_password, "field 'newPasswordInput'");
    target.newPasswordInput = (com.syranor.app.ui.widgets.ErrorEditText) view;
    view = finder.findRequiredView(source, R.id.edit_password_dialog_new_password_confirmation, "field 'newPasswordConfirmationInput'");
    target.newPasswordConfirmationInput = (com.syranor.app.ui.widgets.ErrorEditText) view;
  }

  public static void reset(com.syranor.app.ui.validator.EditPasswordValidator target) {
    target.currentPasswordInput = null;
    target.newPasswordInput = null;
    target.newPasswordConfirmationInput = null;
  }
}
