/*
 * Shows an event's title and description and, for each team that has a score, that team's short
 * name and score. The layout is inflated and bound in the constructor, so display can be called
 * right away.
 */
package com.syranor.app.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.syranor.app.SyranorApp;
import com.syranor.app.R;
import com.syranor.app.data.api.model.Attendance;
import com.syranor.app.data.api.model.Event;
import com.syranor.app.data.api.model.Team;

/**
 * This view is used for displaying information about an {@link com.syranor.app.data.api.model.Event}.
 * <p/>
 * The content of this widget is set through {@link #display(com.syranor.app.data.api.model.Attendance, com.syranor.app.data.api.model.Event)}.
 */
public class PhotoDetailsView extends LinearLayout {

	protected SyranorApp app;

	@InjectView(R.id.photo_description) TextView descriptionView;
	@InjectView(R.id.photo_title) TextView titleView;
	@InjectView(R.id.away_team_name) TextView awayTeamName;
	@InjectView(R.id.away_team_score) TextView awayTeamScore;
	@InjectView(R.id.home_team_name) TextView homeTeamName;
	@InjectView(R.id.home_team_score) TextView homeTeamScore;

	/**
	 * Set by display and otherwise only read from outside.
	 */
	public Event event;

	public PhotoDetailsView(Context context) {
		this(context, null);
	}

	public PhotoDetailsView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PhotoDetailsView(Context context, AttributeSet attrs, int style) {
		super(context, attrs, style);
		app = (SyranorApp) context.getApplicationContext();
		createViews(context);
	}

	private void createViews(Context context) {
		inflate(context, R.layout.widget_photo_details, this);
		setOrientation(VERTICAL);
		ButterKnife.inject(this);
	}

	/**
	 * Requires a non-null event and an attendance whose game is set; missing teams or scores are
	 * skipped rather than treated as errors.
	 */
	public void display(Attendance attendance, Event event) {
		this.event = event;
		descriptionView.setText(this.event.getDescription());
		titleView.setText(this.event.getTitle());
		setGameInfo(attendance, event);
	}

	private void setGameInfo(Attendance attendance, Event event) {
		Team homeTeam = attendance.game.homeTeam;
		Team awayTeam = attendance.game.awayTeam;
		// A side is filled only when its team and its score are both present; otherwise its views
		// keep their earlier text, so a reused view can show the previous event's values for that
		// side.
		if (awayTeam != null && event.getAwayScore() != null) {
			awayTeamName.setText(awayTeam.getAbbreviatedName());
			awayTeamScore.setText(event.getAwayScore());
		}
		if (homeTeam != null && event.getHomeScore() != null) {
			homeTeamName.setText(homeTeam.getAbbreviatedName());
			homeTeamScore.setText(event.getHomeScore());
		}
	}

}
