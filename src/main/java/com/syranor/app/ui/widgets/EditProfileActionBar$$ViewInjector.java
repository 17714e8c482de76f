package com.syranor.app.ui.widgets;

import android.view.View;

import butterknife.ButterKnife;

import com.syranor.app.R;

/**
 * Binds the three injected fields by id. findRequiredView throws if any id is missing from the
 * inflated layout.
 */
public class EditProfileActionBar$$ViewInjector {
  /**
   * Looks up every {@link butterknife.InjectView} field in {@code target}.
   *
   * @param finder to use for View lookups
   * @param target to assign View fields
   * @param source object; can be either Activity or View
   */
  public static void inject(ButterKnife.Finder finder, final com.syranor.app.ui.widgets.EditProfileActionBar target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_done, "field 'doneButton'");
    target.doneButton = view;

    view = finder.findRequiredView(source, R.id.action_in_progress, "field 'progressView'");
    target.progressView = view;

    view = finder.findRequiredView(source, R.id.action_cancel, "field 'cancelButton'");
    target.cancelButton = view;
  }

  /**
   * Resets all {@link butterknife.InjectView} fields in the given {@code target}.
   *
   * @param target object that is being un-injected
   */
  public static void reset(com.syranor.app.ui.widgets.EditProfileActionBar target) {
    // After reset, any button or progress method on the target throws NullPointerException.
    target.doneButton = null;
    target.progressView = null;
    target.cancelButton = null;
  }
}
