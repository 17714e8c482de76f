/*
 * Binds the views of the inflated attendance layout to the fragment's fields with ButterKnife and
 * routes add-game button clicks to onAddGameClicked; reset clears the same five fields.
 */
package com.syranor.app.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.syranor.app.R;
import com.syranor.app.ui.widgets.EmptyRecyclerView;

public class AttendanceListFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final AttendanceListFragment target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the layout, and the quoted text names
        // the field in that error, so every one of these ids must exist in the layout passed as
        // source.
        view = finder.findRequiredView(source, R.id.add_game_container, "field 'addGameContainer'");
        target.addGameContainer = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.add_game_button, "field 'addGameButton' and method 'onAddGameClicked'");
        target.addGameButton = (Button) view;
        view.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    target.onAddGameClicked();
                }
            });
        // The cast must match the view's type in the layout, or a ClassCastException is thrown.
        target.progress = (ProgressBar) finder.findRequiredView(source, R.id.attendance_list_progress, "field 'progress'");
        view = finder.findRequiredView(source, R.id.attendance_list, "field 'listView'");
        target.listView = (EmptyRecyclerView) view;
        view = finder.findRequiredView(source, R.id.attendance_empty_list, "field 'emptyView'");
        target.emptyView = view;
    }

    /**
     * After reset, the fragment must not touch these views until inject runs again on a newly
     * inflated layout.
     */
    public static void reset(AttendanceListFragment target) {
        target.addGameContainer = null;
        target.addGameButton = null;
        target.progress = null;
        target.listView = null;
        target.emptyView = null;
    }
}
