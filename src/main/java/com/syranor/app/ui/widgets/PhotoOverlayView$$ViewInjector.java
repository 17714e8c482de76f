/*
 * Binds the three child views of a PhotoOverlayView by resource id onto its fields;
 * findRequiredView fails when any id is absent. reset clears the fields again.
 */
package com.syranor.app.ui.widgets;

import butterknife.ButterKnife;

import com.syranor.app.R;

public class PhotoOverlayView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.syranor.app.ui.widgets.PhotoOverlayView target, Object source) {
    android.view.View view;
    view = finder.findRequiredView(source, R.id.photo_overlay_loading_image, "field 'overlayLoadingImage'");
    target.overlayLoadingImage = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.photo_overlay_image, "field 'overlayImage'");
    target.overlayImage = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.photo_overlay_progress, "field 'overlayProgress'");
    target.overlayProgress = (android.widget.ProgressBar) view;
  }

  /**
   * After reset all three fields are null, so the target must be injected again before its views
   * are touched.
   */
  public static void reset(com.syranor.app.ui.widgets.PhotoOverlayView target) {
    target.overlayLoadingImage = null;
    target.overlayImage = null;
    target.overlayProgress = null;
  }
}
