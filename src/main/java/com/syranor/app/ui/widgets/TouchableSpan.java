/*
 * Clickable text span whose look follows two flags set by its owner. Text is always drawn in the
 * azure resource colour, is bold while isBold is set, and is underlined except while isPressed is
 * set. What a click does is left to subclasses.
 */
package com.syranor.app.ui.widgets;

import android.content.res.Resources;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

import com.syranor.app.R;

/**
 * Custom clickable span for use in a TextView.
 */
public abstract class TouchableSpan extends ClickableSpan {
    private final Resources resources;

    private boolean isPressed;
    private boolean isBold;

    public TouchableSpan(Resources resources) {
        this.resources = resources;
        this.isPressed = false;
    }

    public void setPressed(boolean isPressed) {
        this.isPressed = isPressed;
    }

    public void setBold(boolean isBold) {
        this.isBold = isBold;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        int span = resources.getColor(R.color.azure);

        textPaint.setColor(span);
        textPaint.setFakeBoldText(isBold);
        textPaint.setUnderlineText(!isPressed);
    }
}
