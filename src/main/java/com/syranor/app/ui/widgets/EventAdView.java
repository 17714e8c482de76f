/*
 * Shows an advertised event as a game image with ad link details inside the EventView framework.
 * createViews() inflates the ad layout, binds its views, and points the inherited detailsView and
 * actionButton at the ad details view and its action button, so inherited logic works on them.
 * setViewContent() fills the image and details only once both the layout and the event information
 * exist. Bus subscribers fade the details out and back in around immersion mode. After the game
 * image loads, they grow the action button in, but only for app-install events.
 */
package com.syranor.app.ui.widgets;

import android.content.Context;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.syranor.app.R;
import com.syranor.app.event.EnteredImmersionModeEvent;
import com.syranor.app.event.ExitedImmersionModeEvent;
import com.syranor.app.event.GameImageLoadedEvent;
import com.syranor.app.ui.animation.FadeInAnimation;
import com.syranor.app.ui.animation.FadeOutAnimation;
import com.squareup.otto.Subscribe;

public class EventAdView extends EventView {

    @InjectView(R.id.photo_game_image) GameImageView gameImageView;
    @InjectView(R.id.ad_details) AdLinkDetailsView adDetailsView;
    @InjectView(R.id.photo_share_options) SharePhotoView sharePhotoView;

    public EventAdView(Context context) {
        super(context);
        setup(context);
    }

    public EventAdView(Context context, int navBarHeight, int toolbarHeight) {
        super(context);
        setup(context);
        // Bar heights are applied after setup(), because this override also sets margins on
        // adDetailsView.
        setBarHeights(navBarHeight, toolbarHeight);
    }

    @Override public void reset() {
        adDetailsView.actionButton.setVisibility(INVISIBLE);
        adDetailsView.reset();
        adDetailsView.actionButton.reset();
        gameImageView.reset();
    }

    @Override
    protected void createViews(Context context) {
        super.setLayoutParams();
        inflate(context, R.layout.widget_event_ad, this);
        ButterKnife.inject(this);

        // Set after injection so that setViewContent()'s guard can pass.
        layoutCompleted = true;
        detailsView = adDetailsView;
        actionButton = adDetailsView.actionButton;
    }

    @Override protected void setViewContent() {
        if (layoutCompleted && informationIsSet()) {
            gameImageView.update(event);
            adDetailsView.display(event, attendance);
        }
    }

    @Override protected void displayActionButton() {
        // The delay comes from the platform's short animation duration.
        int delay = getResources().getInteger(android.R.integer.config_shortAnimTime);
        adDetailsView.actionButton.growIn(delay);
    }

    @Override public void setBarHeights(int navBarHeight, int toolbarHeight) {
        super.setBarHeights(navBarHeight, toolbarHeight);
        setDetailsMargins(adDetailsView);
    }

    @Override protected GameImageView getGameImageView() {
        return gameImageView;
    }

    @Override protected SharePhotoView getSharePhotoView() {
        return sharePhotoView;
    }

    @Override protected void setupABTesting() {

    }

    @Subscribe
    public void onImmersionModeEnteredTriggered(EnteredImmersionModeEvent event) {
        // No fade-out while a transition is running.
        if (currentMode != Mode.TRANSITIONING) {
            new FadeOutAnimation().start(detailsView);
        }
    }

    @Subscribe
    public void onImmersionModeExitedTriggered(ExitedImmersionModeEvent event) {
        new FadeInAnimation().start(detailsView);
        leaveZoomMode();
    }

    @Subscribe
    public void displayPhotoTriggered(GameImageLoadedEvent event) {
        // Reads the event from the image view rather than from the bus event.
        if (gameImageView.getEvent().isAppInstall()) {
            displayActionButton();
        }
    }
}
