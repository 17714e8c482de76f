package com.syranor.app.ui.widgets;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syranor.app.R;

/**
 * Casts each found view. A view of another type under one of these ids throws ClassCastException,
 * and a missing id makes findRequiredView throw.
 */
public class ErrorEditText$$ViewInjector {
  /**
   * Looks up every {@link butterknife.InjectView} field in {@code target}.
   *
   * @param finder to use for View lookups
   * @param target to assign View fields
   * @param source object; can be either Activity or View
   */
  public static void inject(ButterKnife.Finder finder, final com.syranor.app.ui.widgets.ErrorEditText target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.eet_text, "field 'text'");
    target.text = (EditText) view;

    view = finder.findRequiredView(source, R.id.eet_read_only_text, "field 'readOnlyText'");
    target.readOnlyText = (TextView) view;

    view = finder.findRequiredView(source, R.id.eet_error_message, "field 'errorText'");
    target.errorText = (TextView) view;

    view = finder.findRequiredView(source, R.id.eet_input_note, "field 'inputNote'");
    target.inputNote = (TextView) view;
  }

  /**
   * Resets all {@link butterknife.InjectView} fields in the given {@code target}.
   *
   * @param target object that is being un-injected
   */
  public static void reset(com.syranor.app.ui.widgets.ErrorEditText target) {
    // After reset, any text, mode or icon method on the target throws NullPointerException.
    target.text = null;
    target.readOnlyText = null;
    target.errorText = null;
    target.inputNote = null;
  }
}
