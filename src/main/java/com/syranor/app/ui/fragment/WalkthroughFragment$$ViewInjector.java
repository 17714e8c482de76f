/*
 * Binds WalkthroughFragment's six view fields to children of the inflated layout, casting each to
 * its field's type, and reset sets them all back to null.
 */
package com.syranor.app.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.syranor.app.R;
import com.syranor.app.ui.widgets.CroppableImageView;
import com.viewpagerindicator.CirclePageIndicator;

public class WalkthroughFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WalkthroughFragment target, Object source) {
    View view;
    // Each lookup throws if the id is missing from source, naming the field from the quoted text,
    // so the layout must contain all six views.
    view = finder.findRequiredView(source, R.id.walkthrough_pager, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.walkthrough_page_indicator, "field 'viewPageIndicator'");
    target.viewPageIndicator = (CirclePageIndicator) view;
    view = finder.findRequiredView(source, R.id.walkthrough_stadium_background, "field 'stadiumBackground'");
    target.stadiumBackground = (ImageView) view;
    view = finder.findRequiredView(source, R.id.walkthrough_croppable_fan_background, "field 'croppableFanBackground'");
    target.croppableFanBackground = (CroppableImageView) view;
    view = finder.findRequiredView(source, R.id.walkthrough_stats, "field 'stats'");
    // stats and pin are kept as plain Views, so no cast is needed.
    target.stats = view;
    view = finder.findRequiredView(source, R.id.walkthrough_pin, "field 'pin'");
    target.pin = view;
  }

  public static void reset(WalkthroughFragment target) {
    target.viewPager = null;
    target.viewPageIndicator = null;
    target.stadiumBackground = null;
    target.croppableFanBackground = null;
    target.stats = null;
    target.pin = null;
  }
}
