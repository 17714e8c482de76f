/*
 * Binds WelcomeFragment's views from a layout source. Each lookup goes through the Finder, which
 * requires the id to be present, and the result is cast to the field's type. Click listeners
 * forward to the fragment's login, signUp and startWalkthrough methods. reset clears the three
 * view fields so the fragment keeps no stale views.
 */
package com.syranor.app.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.syranor.app.R;

/**
 * Injector for com.syranor.app.ui.fragment.WelcomeFragment
 */
public class WelcomeFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.syranor.app.ui.fragment.WelcomeFragment target, Object source) {
    View view;
    // findRequiredView puts the quoted field and method names in its failure message when the id
    // is missing.
    view = finder.findRequiredView(source, R.id.welcome_login_text, "field 'loginText' and method 'login'");
    target.loginText = (android.widget.TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.login();
        }
      });
    view = finder.findRequiredView(source, R.id.welcome_sign_up_button, "field 'signUpButton' and method 'signUp'");
    target.signUpButton = (android.widget.Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.signUp();
        }
      });
    target.cyclingImageView = (com.syranor.app.ui.widgets.CyclingImageView) finder.findRequiredView(source, R.id.welcome_background, "field 'cyclingImageView'");
    // The walkthrough button only gets a click handler; its view is kept in no field, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.welcome_walkthrough_button, "method 'startWalkthrough'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.startWalkthrough();
        }
      });
  }

  public static void reset(com.syranor.app.ui.fragment.WelcomeFragment target) {
    target.loginText = null;
    target.signUpButton = null;
    target.cyclingImageView = null;
  }
}
