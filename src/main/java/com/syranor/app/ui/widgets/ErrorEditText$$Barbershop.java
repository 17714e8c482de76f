/*
 * Applies XML attributes to an ErrorEditText. style records the target, reads the styled attribute
 * array by index and hands each present value to the matching setter or icon field. hasStyled
 * reports whether a target has passed through style.
 */
package com.syranor.app.ui.widgets;

import android.content.res.TypedArray;
import android.util.AttributeSet;

import io.sweers.barber.Barber;
import io.sweers.barber.WeakHashSet;

public class ErrorEditText$$Barbershop<T extends ErrorEditText> implements Barber.IBarbershop<T> {
  protected WeakHashSet lastStyledTargets = new WeakHashSet();

  @Override
  public void style(T target, AttributeSet attrs, int[] attr, int defAttr, int defRes) {
    lastStyledTargets.add(target);

    // With no attribute set, as with the one-argument constructor, the target is only recorded and
    // keeps its defaults.
    if (attrs != null) {
      TypedArray a = target.getContext().obtainStyledAttributes(attrs, attr, defAttr, defRes);

      if (a.hasValue(0)) {
        target.setInputType(a.getString(0));
      }

      if (a.hasValue(1)) {
        target.setImeOptions(a.getString(1));
      }

      if (a.hasValue(2)) {
        target.setHint(a.getString(2));
      }

      if (a.hasValue(3)) {
        target.setText(a.getString(3));
      }

      if (a.hasValue(4)) {
        target.setLongClickable(a.getBoolean(4, false));
      }

      if (a.hasValue(5)) {
        target.setFocusable(a.getBoolean(5, false));
      }

      if (a.hasValue(6)) {
        target.setInputNote(a.getString(6));
      }

      if (a.hasValue(7)) {
        // Icons go straight into fields without redrawing; ErrorEditText calls setIcon after
        // styling to show them.
        target.iconDefault = a.getDrawable(7);
      }

      if (a.hasValue(8)) {
        target.iconError = a.getDrawable(8);
      }

      if (a.hasValue(9)) {
        target.iconValid = a.getDrawable(9);
      }

      if (a.hasValue(10)) {
        // Read last, so the three icons above are already set when an applied start mode redraws
        // the icon; an unknown mode string throws from here.
        target.setStartMode(a.getString(10));
      }

      a.recycle();
    }
  }

  protected boolean hasStyled(T target) {
    return lastStyledTargets.contains(target);
  }
}
