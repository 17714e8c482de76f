/*
 * Wires the walkthrough view's two buttons to its signUp and login methods. Both views are
 * required, so a layout missing either id fails during inject, and that error uses the quoted
 * method text. reset has nothing to clear because no fields are bound.
 */
package com.syranor.app.ui.widgets;

import android.view.View;

import butterknife.ButterKnife;

import com.syranor.app.R;

public class WalkthroughFinishView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WalkthroughFinishView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.walkthrough_sign_up_button, "method 'signUp'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View view) {
          target.signUp();
        }
      });
    view = finder.findRequiredView(source, R.id.walkthrough_login_button, "method 'login'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View view) {
          target.login();
        }
      });
  }

  public static void reset(WalkthroughFinishView target) {
  }
}
