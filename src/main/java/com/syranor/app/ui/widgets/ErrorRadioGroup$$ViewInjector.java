/*
 * Binds ErrorRadioGroup's group, errorText and readOnlyText fields by looking up three ids in
 * source and casting the results; reset() nulls the same fields.
 */
package com.syranor.app.ui.widgets;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syranor.app.R;

public class ErrorRadioGroup$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ErrorRadioGroup target, Object source) {
        View view;
        // findRequiredView fails when the id is absent and names the quoted field in its message,
        // so the inflated layout must contain all three ids.
        view = finder.findRequiredView(source, R.id.erg_group, "field 'group'");
        target.group = (RadioGroup) view;
        view = finder.findRequiredView(source, R.id.erg_error_message, "field 'errorText'");
        target.errorText = (TextView) view;
        view = finder.findRequiredView(source, R.id.erg_read_only_text, "field 'readOnlyText'");
        target.readOnlyText = (TextView) view;
    }

    public static void reset(ErrorRadioGroup target) {
        target.group = null;
        target.errorText = null;
        target.readOnlyText = null;
    }
}
