/*
 * Shows the walkthrough pager with a circle page indicator, and hands the background, pin and
 * stats views to two screen animations driven by the injected page-change listener. onCreateView
 * binds the views, configures the animations, then sets up the pager and indicator.
 */
package com.syranor.app.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.syranor.app.R;
import com.syranor.app.adapter.WalkthroughPagerAdapter;
import com.syranor.app.listener.WalkthroughPageChangeListener;
import com.syranor.app.ui.animation.FirstWalkthroughScreenAnimation;
import com.syranor.app.ui.animation.SecondWalkthroughScreenAnimation;
import com.syranor.app.ui.widgets.CroppableImageView;
import com.viewpagerindicator.CirclePageIndicator;

import javax.inject.Inject;

public class WalkthroughFragment extends BaseFragment {

    private static final String SCREEN_NAME = "Walkthrough Fragment";

    @Inject
    WalkthroughPageChangeListener walkthroughPageChangeListener;

    @InjectView(R.id.walkthrough_croppable_fan_background)
    CroppableImageView croppableFanBackground;

    @InjectView(R.id.walkthrough_pager)
    ViewPager viewPager;

    @InjectView(R.id.walkthrough_page_indicator)
    CirclePageIndicator viewPageIndicator;

    @InjectView(R.id.walkthrough_stadium_background)
    ImageView stadiumBackground;

    @InjectView(R.id.walkthrough_stats)
    View stats;

    @InjectView(R.id.walkthrough_pin)
    View pin;

    @Override
    protected String getScreenName() {
        return SCREEN_NAME;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_walkthrough, container, false);
        // Views must be bound before setupPageChangeListener, which passes them to the animations.
        // That method also reads walkthroughPageChangeListener, and this class has no inject call
        // of its own, so the field must be filled before onCreateView runs.
        ButterKnife.inject(this, rootView);

        setupPageChangeListener();

        WalkthroughPagerAdapter adapter = new WalkthroughPagerAdapter(inflater);
        viewPager.setAdapter(adapter);

        // The listener is given to the indicator rather than the pager, because the indicator
        // takes over the pager's page-change callback once setViewPager links them.
        viewPageIndicator.setViewPager(viewPager);
        viewPageIndicator.setOnPageChangeListener(walkthroughPageChangeListener);

        return rootView;
    }

    private void setupPageChangeListener() {
        FirstWalkthroughScreenAnimation firstScreenAnimation = new FirstWalkthroughScreenAnimation();
        SecondWalkthroughScreenAnimation secondScreenAnimation = new SecondWalkthroughScreenAnimation();

        // The first animation drives four views and the second only the fan background, which both
        // animations share.
        firstScreenAnimation.setCroppableFanBackground(croppableFanBackground);
        firstScreenAnimation.setStadiumBackground(stadiumBackground);
        firstScreenAnimation.setPin(pin);
        firstScreenAnimation.setStats(stats);

        secondScreenAnimation.setFanBackground(croppableFanBackground);

        walkthroughPageChangeListener.setFirstScreenTransitionAnimation(firstScreenAnimation);
        walkthroughPageChangeListener.setSecondScreenTransitionAnimation(secondScreenAnimation);
    }

}
