/*
 * Looks up the name and location views of a venue row by id and stores them in its holder.
 */
package com.syranor.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syranor.app.R;

public class VenueAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final VenueAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.venue_name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.venue_location, "field 'location'");
    target.location = (TextView) view;
  }

  /**
   * Drops the holder's references to the row's views.
   */
  public static void reset(VenueAdapter.ViewHolder target) {
    target.name = null;
    target.location = null;
  }
}
