/*
 * Looks up the text and icon of a ShareAdapter row by id and stores them in its holder.
 */
package com.syranor.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syranor.app.R;

public class ShareAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ShareAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.share_photo_list_text, "field 'text'");
    target.text = (TextView) view;
    view = finder.findRequiredView(source, R.id.share_photo_list_icon, "field 'icon'");
    target.icon = (ImageView) view;
  }

  /**
   * Drops the holder's references to the row's views.
   */
  public static void reset(ShareAdapter.ViewHolder target) {
    target.text = null;
    target.icon = null;
  }
}
