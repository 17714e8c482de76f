/*
 * Copies XML attribute values onto an ErrorRadioGroup: style() resolves the styleable array
 * against the AttributeSet and passes the entries at indexes 10 and 11, when present, to
 * setStartMode and setErrorMessage.
 */
package com.syranor.app.ui.widgets;

import android.content.res.TypedArray;
import android.util.AttributeSet;

import io.sweers.barber.Barber;
import io.sweers.barber.WeakHashSet;

public class ErrorRadioGroup$$Barbershop<T extends ErrorRadioGroup> implements Barber.IBarbershop<T> {

    protected WeakHashSet lastStyledTargets = new WeakHashSet();

    @Override
    public void style(T target, AttributeSet attrs, int[] styles,
            int defStyleAttr, int defStyleRes) {
        // Recorded even when attrs is null, so hasStyled() reports true after any style() call.
        lastStyledTargets.add(target);
        if (attrs != null) {
            TypedArray a = target.getContext().obtainStyledAttributes(attrs, styles, defStyleAttr,
                    defStyleRes);

            if (a.hasValue(10)) {
                target.setStartMode(a.getString(10));
            }
            if (a.hasValue(11)) {
                target.setErrorMessage(a.getString(11));
            }
            // Recycled only after both values have been read.
            a.recycle();
        }
    }

    protected boolean hasStyled(T target) {
        return lastStyledTargets.contains(target);
    }
}
