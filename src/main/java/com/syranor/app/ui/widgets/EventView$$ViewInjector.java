package com.syranor.app.ui.widgets;

import android.view.View;

import butterknife.ButterKnife;

import com.syranor.app.R;

/**
 * Binds the game image click listener of an {@link EventView}.
 *
 * @generated
 */
public class EventView$$ViewInjector {
  public static void reset(EventView target) {
  }

  public static void inject(final ButterKnife.Finder finder, final EventView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.photo_game_image, "method 'onGameImageClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onGameImageClicked();
        }
      }
    );
  }
}
