/*
 * Binds EventAdView's views: inject() first runs EventView's binder so the inherited fields are
 * set, then looks up and casts the game image, ad details and share views; reset() follows the
 * same order and nulls the same fields.
 */
package com.syranor.app.ui.widgets;

import android.view.View;

import butterknife.ButterKnife;

import com.syranor.app.R;

public class EventAdView$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.syranor.app.ui.widgets.EventAdView target, Object source) {
        EventView$$ViewInjector.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.photo_game_image, "field 'gameImageView'");
        // Each cast assumes the layout declares that id with the matching view class; a different
        // class fails with a ClassCastException.
        target.gameImageView = (GameImageView) view;
        view = finder.findRequiredView(source, R.id.ad_details, "field 'adDetailsView'");
        target.adDetailsView = (AdLinkDetailsView) view;
        view = finder.findRequiredView(source, R.id.photo_share_options, "field 'sharePhotoView'");
        target.sharePhotoView = (SharePhotoView) view;
    }

    public static void reset(com.syranor.app.ui.widgets.EventAdView target) {
        EventView$$ViewInjector.reset(target);
        target.gameImageView = null;
        target.adDetailsView = null;
        target.sharePhotoView = null;
    }
}
