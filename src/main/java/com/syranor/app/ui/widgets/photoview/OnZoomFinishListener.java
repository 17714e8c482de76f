package com.syranor.app.ui.widgets.photoview;

/**
 * An interface used as a callback to an asynchronous zoom action on an PhotoViewAttacher.
 */
public interface OnZoomFinishListener {
    /**
     * Called when the zoom is complete.
     */
    void onZoomFinish();
}
