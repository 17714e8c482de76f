/*
 * Binds ScrollableShareView's list, progress view and header by id, and routes header clicks to
 * togglePosition; reset clears the four fields.
 */
package com.syranor.app.ui.widgets;

import butterknife.ButterKnife;

import com.syranor.app.R;

public class ScrollableShareView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.syranor.app.ui.widgets.ScrollableShareView target, Object source) {
    android.view.View view;
    view = finder.findRequiredView(source, R.id.scrollable_share_list, "field 'shareList'");
    target.shareList = (android.support.v7.widget.ScrollableRecyclerView) view;
    view = finder.findRequiredView(source, R.id.scrollable_share_progress, "field 'progressView'");
    target.progressView = view;
    // One header view fills both headerView and titleView, so the header in the layout must be a
    // TextView or the cast fails.
    view = finder.findRequiredView(source, R.id.scrollable_share_header, "field 'headerView', field 'titleView', and method 'togglePosition'");
    target.headerView = view;
    target.titleView = (android.widget.TextView) view;
    // The listener captures target, so header clicks keep calling togglePosition even after reset
    // has cleared the fields.
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(android.view.View v) {
        target.togglePosition();
      }
    });
  }

  public static void reset(com.syranor.app.ui.widgets.ScrollableShareView target) {
    target.shareList = null;
    target.progressView = null;
    target.headerView = null;
    target.titleView = null;
  }
}
