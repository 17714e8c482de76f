/*
 * Binds the six views of a SeatPicker's inflated layout into its fields, and clears them again in
 * reset. inject looks up each id under source through the finder and casts it to the field's type:
 * three NumberPickers and three TextViews.
 */
package com.syranor.app.ui.widgets;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syranor.app.R;

public class SeatPicker$$ViewInjector {
  /**
   * The quoted text names the field in the error raised when an id is missing from source. A view
   * of another type fails at the cast instead.
   */
  public static void inject(ButterKnife.Finder finder, final SeatPicker target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.first_picker, "field 'sectionSpinner'");
    target.sectionSpinner = (NumberPicker) view;
    view = finder.findRequiredView(source, R.id.second_picker, "field 'rowSpinner'");
    target.rowSpinner = (NumberPicker) view;
    view = finder.findRequiredView(source, R.id.third_picker, "field 'seatSpinner'");
    target.seatSpinner = (NumberPicker) view;
    view = finder.findRequiredView(source, R.id.first_title, "field 'sectionTitle'");
    target.sectionTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.second_title, "field 'rowTitle'");
    target.rowTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.third_title, "field 'seatTitle'");
    target.seatTitle = (TextView) view;
  }

  public static void reset(SeatPicker target) {
    target.sectionSpinner = null;
    target.rowSpinner = null;
    target.seatSpinner = null;
    target.sectionTitle = null;
    target.rowTitle = null;
    target.seatTitle = null;
  }
}
