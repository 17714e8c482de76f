/*
 * Copies a FacebookLoginButton's two styled attributes from XML into its fields and remembers
 * every button passed to style. The target is recorded before the null check, so hasStyled returns
 * true even when no attribute set was given.
 */
package com.syranor.app.ui.fragment;

import android.content.res.TypedArray;
import android.util.AttributeSet;

import io.sweers.barber.Barber;
import io.sweers.barber.WeakHashSet;

public class FacebookLoginButton$$Barbershop<T extends FacebookLoginButton> implements Barber.IBarbershop<T> {
  protected WeakHashSet lastStyledTargets = new WeakHashSet();
  @Override
  public void style(T target, AttributeSet attributeSet, int[] attrsList,
      int defaultStyleAttr, int defaultStyleRes) {
    lastStyledTargets.add(target);
    if(attributeSet != null) {

    // Index 0: baseText, index 1: loggingInText
    TypedArray attributes = target.getContext().obtainStyledAttributes(attributeSet, attrsList, defaultStyleAttr, defaultStyleRes);
    // Indexes follow the order of attrsList; an attribute missing from the XML leaves the field
    // unchanged.
    if (attributes.hasValue(0))
      target.baseText = attributes.getString(0);
    if (attributes.hasValue(1))
      target.loggingInText = attributes.getString(1);
      // Recycle only after both reads, since the TypedArray must not be used afterwards.
      attributes.recycle();
    }
  }

  protected boolean hasStyled(T target) {
    return lastStyledTargets.contains(target);
  }

}
