/*
 * Binds the title, description, and both teams' name and score text views of a PhotoDetailsView by
 * resource id, and clears them on reset.
 */
package com.syranor.app.ui.widgets;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syranor.app.R;

/**
 * Automatically generated injection helper for {@link PhotoDetailsView}
 */
public class PhotoDetailsView$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final PhotoDetailsView target, Object source) {
        View view;
        // Each lookup fails with the quoted field name if the id is missing from source, so all
        // six views must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.photo_description, "field 'descriptionView'");
        target.descriptionView = (TextView) view;
        view = finder.findRequiredView(source, R.id.photo_title, "field 'titleView'");
        target.titleView = (TextView) view;
        view = finder.findRequiredView(source, R.id.away_team_name, "field 'awayTeamName'");
        target.awayTeamName = (TextView) view;
        view = finder.findRequiredView(source, R.id.away_team_score, "field 'awayTeamScore'");
        target.awayTeamScore = (TextView) view;
        view = finder.findRequiredView(source, R.id.home_team_name, "field 'homeTeamName'");
        target.homeTeamName = (TextView) view;
        view = finder.findRequiredView(source, R.id.home_team_score, "field 'homeTeamScore'");
        target.homeTeamScore = (TextView) view;
    }

    public static void reset(PhotoDetailsView target) {
        // Nulling all six fields drops the references; display must not run afterwards without a
        // new inject.
        target.descriptionView = null;
        target.titleView = null;
        target.awayTeamName = null;
        target.awayTeamScore = null;
        target.homeTeamName = null;
        target.homeTeamScore = null;
    }

}
