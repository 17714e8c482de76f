package com.syranor.app.ui.widgets.photoview;

/**
 * An interface used as a callback prior to an asynchronous zoom action on an
 * PhotoViewAttacher.
 */
public interface PreZoomStartListener {
    /**
     * Called before the zoom action is started on the PhotoViewAttacher.
     */
    void onPreZoomStart();
}
