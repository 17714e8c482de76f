/*
 * Horizontal row that shows an event's title and description, plus an optional action button that
 * opens the event's link URL. The constructor injects the analytics manager through the
 * application, inflates the layout into this view and binds the child views. display fills the
 * views from an Event and keeps the event and attendance for the click handler. A click sends an
 * analytics tag and then starts a view intent, so display must run before any click.
 */
package com.syranor.app.ui.widgets;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.syranor.app.SyranorApp;
import com.syranor.app.R;
import com.syranor.app.data.api.model.Attendance;
import com.syranor.app.data.api.model.Event;
import com.syranor.app.ui.LocalyticsManager;

import java.util.HashMap;

import javax.inject.Inject;

public class AdLinkDetailsView extends LinearLayout
{
	/**
	 * Passed to setWeightSum, so the weights of the inflated children are measured against 1.0.
	 */
	private final float WEIGHT_SUM = 1.0f;

	protected SyranorApp app;
    @Inject protected LocalyticsManager localyticsManager;

    @InjectView(R.id.ad_description) TextView descriptionView;
	@InjectView(R.id.ad_title) TextView titleView;
	@InjectView(R.id.ad_action_button) SimpleAnimatingSyranorButton actionButton;

    public Event event;
    public Attendance attendance;

    public AdLinkDetailsView(Context context)
	{
		this(context, null);
	}

	public AdLinkDetailsView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public AdLinkDetailsView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		// Kept for starting the link activity; inject also sets localyticsManager before any click
		// can need it.
		app = (SyranorApp)context.getApplicationContext();
        app.inject(this);

		createViews(context);
	}

    public void reset() {
        titleView.setText("");
        descriptionView.setText("");
        actionButton.setText("");
    }

	private void createViews(Context context)
	{
		// The layout's children are attached to this view, and ButterKnife.inject then searches
		// them to set the three annotated fields.
		inflate(context, R.layout.widget_ad_link_details, this);
		setOrientation(HORIZONTAL);
		setWeightSum(WEIGHT_SUM);
		ButterKnife.inject(this);
	}

    public void display(Event event, Attendance attendance) {
        this.event = event;
        this.attendance = attendance;
        descriptionView.setText(this.event.getDescription());
        titleView.setText(this.event.getTitle());
        // Without link text the button becomes INVISIBLE rather than GONE, so it keeps its space
        // in the row.
        if(this.event.getLinkText() != null) {
            actionButton.setText(this.event.getLinkText());
            actionButton.setVisibility(VISIBLE);
        } else {
            actionButton.setVisibility(INVISIBLE);
        }
    }

	@OnClick(R.id.ad_action_button)
	public void goToLink() {
        if(event.getLinkUrl() != null) {
            sendAdClickAnalytics();
            Intent i = new Intent(Intent.ACTION_VIEW);
            // The intent is started from the application context, not an activity, so it needs a
            // new task.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setData(Uri.parse(event.getLinkUrl()));
            app.startActivity(i);
        }
	}

    private void sendAdClickAnalytics() {
        HashMap<String, String> attributes = new HashMap<>();
        if(event.getCampaignTitle() != null) {
            attributes.put("Campaign Title", event.getCampaignTitle());
        }
        // Reads the game from the attendance last passed to display, so that attendance must not
        // be null.
        localyticsManager.tagButtonClickWithGame("Ad", attributes, this.attendance.game);
    }

}
