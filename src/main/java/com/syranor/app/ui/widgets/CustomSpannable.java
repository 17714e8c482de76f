/*
 * Clickable text span that draws its text blue and underlined; onClick is empty, so a click on the
 * span has no effect unless the method is overridden.
 */
package com.syranor.app.ui.widgets;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class CustomSpannable extends ClickableSpan {

    public CustomSpannable() {
        super();
    }

    @Override
    public void onClick(View widget) {

    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(Color.BLUE);
        ds.setUnderlineText(true);
    }

}
