/*
 * Barber styler for CroppableImageView. style records the target in a weak set, reads the
 * attributes and passes the drawable at index 0, when present, to setPaintFromBitmap. hasStyled
 * reports whether a target was recorded.
 */
package com.syranor.app.ui.widgets;

import android.content.res.TypedArray;
import android.util.AttributeSet;

import io.sweers.barber.Barber;
import io.sweers.barber.WeakHashSet;

public class CroppableImageView$$Barbershop<T extends CroppableImageView> implements Barber.IBarbershop<T> {
  protected WeakHashSet lastStyledTargets = new WeakHashSet();

  public CroppableImageView$$Barbershop() {}

  @Override
  public void style(T target, AttributeSet atts, int[] attrs, int defStyle, int themeResId) {
    lastStyledTargets.add(target);
    // With no attribute set nothing is read, but the target is still recorded.
    if (atts != null) {
      TypedArray a = target.getContext().obtainStyledAttributes(atts, attrs, defStyle, themeResId);
      if (a.hasValue(0)) {
        target.setPaintFromBitmap(a.getDrawable(0));
      }
      a.recycle();
    }
  }

  protected boolean hasStyled(T target) {
    return lastStyledTargets.contains(target);
  }
}
