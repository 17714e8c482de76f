/*
 * Looks up the text and icon of a share row by id and wires a click on the whole row to the
 * holder's share method.
 */
package com.syranor.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syranor.app.R;

public class RecyclerShareAdapter$ShareViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RecyclerShareAdapter.ShareViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.share_photo_list_text, "field 'text'");
    target.text = (TextView) view;
    view = finder.findRequiredView(source, R.id.share_photo_list_icon, "field 'icon'");
    target.icon = (ImageView) view;
    // The listener goes on the row container rather than the text or icon, so a tap anywhere on
    // the row triggers the share.
    view = finder.findRequiredView(source, R.id.share_photo_list, "method 'share'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.share();
        }
      });
  }

  /**
   * Clears only the two fields; the click listener stays on the row view.
   */
  public static void reset(RecyclerShareAdapter.ShareViewHolder target) {
    target.text = null;
    target.icon = null;
  }
}
