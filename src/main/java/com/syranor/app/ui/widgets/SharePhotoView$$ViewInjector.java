/*
 * Binds the seven views of a SharePhotoView's layout into its fields and clears them in reset. The
 * overlay, switch and scrollable list are cast to their own types. The overlay toggle container
 * also gets a click listener that forwards every click to target.toggleOverlay, so tapping
 * anywhere on it flips the switch.
 */
package com.syranor.app.ui.widgets;

import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.ButterKnife;

import com.syranor.app.R;

public class SharePhotoView$$ViewInjector {
  /**
   * Every lookup is required, and a missing id raises an error that names the quoted field or
   * method. target is final because the click listener captures it.
   */
  public static void inject(ButterKnife.Finder finder, final SharePhotoView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.revealable_view, "field 'revealableView'");
    target.revealableView = view;
    view = finder.findRequiredView(source, R.id.photo_overlay, "field 'photoOverlayView'");
    target.photoOverlayView = (PhotoOverlayView) view;
    view = finder.findRequiredView(source, R.id.share_footer, "field 'footer'");
    target.footer = view;
    view = finder.findRequiredView(source, R.id.share_overlay_toggle_view, "field 'overlayToggleView' and method 'toggleOverlay'");
    target.overlayToggleView = view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.toggleOverlay();
        }
      });
    view = finder.findRequiredView(source, R.id.share_overlay_toggle_button, "field 'overlayToggleButton'");
    target.overlayToggleButton = (SwitchCompat) view;
    view = finder.findRequiredView(source, R.id.scrollable_share_view, "field 'scrollableShareView'");
    target.scrollableShareView = (ScrollableShareView) view;
    view = finder.findRequiredView(source, R.id.photo_watermark, "field 'watermarkView'");
    target.watermarkView = view;
  }

  public static void reset(SharePhotoView target) {
    target.revealableView = null;
    target.photoOverlayView = null;
    target.footer = null;
    target.overlayToggleView = null;
    target.overlayToggleButton = null;
    target.scrollableShareView = null;
    target.watermarkView = null;
  }
}
