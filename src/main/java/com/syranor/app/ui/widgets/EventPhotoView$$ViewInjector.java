/*
 * Binds EventPhotoView's views: inject() first runs EventView's binder for the inherited fields,
 * then casts and stores the game image, share button, photo details and share option views, and
 * wires a click on the share button to enterShareMode(); reset() nulls the same fields after
 * resetting the inherited ones.
 */
package com.syranor.app.ui.widgets;

import android.view.View;

import butterknife.ButterKnife;

import com.syranor.app.R;

public class EventPhotoView$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final EventPhotoView target, Object source) {
        EventView$$ViewInjector.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.photo_game_image, "field 'gameImageView'");
        target.gameImageView = (GameImageView) view;
        view = finder.findRequiredView(source, R.id.photo_fab_share, "field 'shareButton' and method 'enterShareMode'");
        target.shareButton = (AnimatingFloatingActionButton) view;
        // The listener captures target, which is why the parameter is final; each click calls
        // enterShareMode() whatever the current mode is.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.enterShareMode();
                    }
                });
        view = finder.findRequiredView(source, R.id.photo_details, "field 'photoDetailsView'");
        target.photoDetailsView = (PhotoDetailsView) view;
        view = finder.findRequiredView(source, R.id.photo_share_options, "field 'sharePhotoView'");
        target.sharePhotoView = (SharePhotoView) view;
    }

    public static void reset(EventPhotoView target) {
        EventView$$ViewInjector.reset(target);
        target.gameImageView = null;
        target.shareButton = null;
        target.photoDetailsView = null;
        target.sharePhotoView = null;
    }
}
