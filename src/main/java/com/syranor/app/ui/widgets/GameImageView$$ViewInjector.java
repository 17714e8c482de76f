/*
 * Binds four child views of a GameImageView by resource id into its fields, and reset clears them
 * again.
 */
package com.syranor.app.ui.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.syranor.app.R;

/**
 * Automatically generated injection helper for {@link GameImageView}
 */
public class GameImageView$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final GameImageView target, Object source) {
        View view;
        // findRequiredView fails with the quoted field name when the id is absent from source, so
        // a layout lacking any of these four views stops injection.
        view = finder.findRequiredView(source, R.id.photo_image, "field 'imageView'");
        target.imageView = (ImageView) view;
        view = finder.findRequiredView(source, R.id.photo_progress_bar, "field 'progressView'");
        target.progressView = (ProgressBar) view;
        view = finder.findRequiredView(source, R.id.photo_processing, "field 'imageFailedView'");
        target.imageFailedView = view;
        view = finder.findRequiredView(source, R.id.photo_content_frame, "field 'imageHolder'");
        target.imageHolder = view;
    }

    /**
     * Nulling the fields releases the view references; using them afterwards without a fresh
     * inject throws.
     */
    public static void reset(GameImageView target) {
        target.imageView = null;
        target.progressView = null;
        target.imageFailedView = null;
        target.imageHolder = null;
    }

}
