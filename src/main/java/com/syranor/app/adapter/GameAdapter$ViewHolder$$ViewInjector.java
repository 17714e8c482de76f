/*
 * Looks up the four views of a game row by id and stores them in a GameAdapter.ViewHolder, and can
 * clear them again.
 */
package com.syranor.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syranor.app.R;

public class GameAdapter$ViewHolder$$ViewInjector {
  /**
   * Each id is required; ButterKnife's finder fails with the quoted field name in its message when
   * the row layout lacks the view.
   */
  public static void inject(ButterKnife.Finder finder, final GameAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.team_matchup, "field 'teamMatchup'");
    target.teamMatchup = (TextView) view;
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = (TextView) view;
    view = finder.findRequiredView(source, R.id.away_team_logo, "field 'awayTeamLogo'");
    target.awayTeamLogo = (ImageView) view;
    view = finder.findRequiredView(source, R.id.home_team_logo, "field 'homeTeamLogo'");
    target.homeTeamLogo = (ImageView) view;
  }

  /**
   * Drops the holder's references so it no longer keeps the row's views.
   */
  public static void reset(GameAdapter.ViewHolder target) {
    target.teamMatchup = null;
    target.date = null;
    target.awayTeamLogo = null;
    target.homeTeamLogo = null;
  }
}
