/*
 * Adds a pressed state to TouchableSpan links on top of LinkMovementMethod's link handling. A down
 * touch finds the span under the finger, marks it pressed and selects its text. Up or cancel
 * unmarks it and clears the selection. Every event still goes to the parent, which performs the
 * click.
 */
package com.syranor.app.ui.widgets;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/** Follows the links of a text and shows a touched TouchableSpan as pressed while held. */
public class LinkTouchMovementMethod extends LinkMovementMethod {

    /**
     * There is one shared instance, so every TextView that uses it shares pressedSpan.
     */
    private static LinkTouchMovementMethod instance;

    private TouchableSpan pressedSpan;

    public static LinkTouchMovementMethod getInstance() {
        if (instance == null) {
            instance = new LinkTouchMovementMethod();
        }
        return instance;
    }

    @Override public boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            pressedSpan = findSpan(textView, spannable, event);
            if (pressedSpan != null) {
                pressedSpan.setPressed(true);
                Selection.setSelection(spannable, spannable.getSpanStart(pressedSpan), spannable.getSpanEnd(pressedSpan));
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (pressedSpan != null) {
                pressedSpan.setPressed(false);
                pressedSpan = null;
            }
            Selection.removeSelection(spannable);
        }
        return super.onTouchEvent(textView, spannable, event);
    }

    private TouchableSpan findSpan(TextView textView, Spannable spannable, MotionEvent event) {
        // Converts the touch into layout coordinates: x 50 with 10 of left padding and 5 scrolled
        // becomes 45.
        int x = (int) event.getX() - textView.getTotalPaddingLeft() + textView.getScrollX();
        int y = (int) event.getY() - textView.getTotalPaddingTop() + textView.getScrollY();
        int line = textView.getLayout().getLineForVertical(y);
        int offset = textView.getLayout().getOffsetForHorizontal(line, x);
        // An empty range at the offset returns the spans that cover that character; if several
        // overlap, the first one is used.
        TouchableSpan[] spans = spannable.getSpans(offset, offset, TouchableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}
