/*
 * Binds the fragment's four view fields to views looked up by id in source through the ButterKnife
 * finder, and clears those fields again in reset.
 */
package com.syranor.app.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.syranor.app.R;
import com.syranor.app.ui.widgets.PhotoScalableViewPager;

public class EventsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EventsFragment target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted field name is only used to
    // describe that failure.
    view = finder.findRequiredView(source, R.id.pager, "field 'viewPager'");
    target.viewPager = (PhotoScalableViewPager) view;
    view = finder.findRequiredView(source, R.id.photos_processing, "field 'photosProcessing'");
    target.photosProcessing = view;
    view = finder.findRequiredView(source, R.id.photos_game_not_started, "field 'gameNotStarted'");
    target.gameNotStarted = view;
    view = finder.findRequiredView(source, R.id.photos_game_loading, "field 'gameLoading'");
    target.gameLoading = view;
  }

  /**
   * Nulls every bound field, so after this call the fragment holds none of these views.
   */
  public static void reset(EventsFragment target) {
    target.viewPager = null;
    target.photosProcessing = null;
    target.gameNotStarted = null;
    target.gameLoading = null;
  }
}
