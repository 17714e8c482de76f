/*
 * Full-size layout shown at the end of the walkthrough, offering sign up and login. Construction
 * inflates the layout, binds the two button clicks, then has the application inject the analytics
 * manager. Each click starts the matching activity from the view's context and then records a
 * button-click event tagged as coming from the walkthrough.
 */
package com.syranor.app.ui.widgets;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syranor.app.SyranorApp;
import com.syranor.app.R;
import com.syranor.app.ui.LocalyticsManager;
import com.syranor.app.ui.activity.LoginActivity;
import com.syranor.app.ui.activity.SignUpActivity;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * View shown when the walkthrough is complete.
 */
public class WalkthroughFinishView extends RelativeLayout {
    @Inject LocalyticsManager localyticsManager;

    public WalkthroughFinishView(Context context) {
        this(context, null);
    }

    public WalkthroughFinishView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WalkthroughFinishView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        createViews(context);
    }

    private void createViews(Context context) {
        setLayoutParams();
        // Inflating must come before ButterKnife.inject, which looks the buttons up among the
        // inflated children. The cast below needs the application context to be a SyranorApp,
        // otherwise it throws.
        inflate(context, R.layout.widget_walkthrough_finish, this);
        ButterKnife.inject(this);
        SyranorApp app = (SyranorApp) context.getApplicationContext();
        app.inject(this);
    }

    /**
     * This no-argument overload builds match-parent parameters in both directions and hands them
     * to the inherited setter.
     */
    private void setLayoutParams() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParams);
    }

    @OnClick(R.id.walkthrough_sign_up_button)
    public void signUp() {
        final Context context = getContext();
        Intent intent = new Intent(context, SignUpActivity.class);
        context.startActivity(intent);

        tagButtonClick("Open Sign Up");
    }

    @OnClick(R.id.walkthrough_login_button)
    public void login() {
        final Context context = getContext();
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);

        tagButtonClick("Open Login");
    }

    /**
     * Every event carries Source=Walkthrough as its only attribute.
     */
    private void tagButtonClick(String name) {
        HashMap<String, String> attributes = new HashMap<String, String>();
        attributes.put("Source", "Walkthrough");
        localyticsManager.tagButtonClick(name, attributes);
    }
}
