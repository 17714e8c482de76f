/*
 * Narrows the library's double-tap listener to this package's PhotoViewAttacher, so only that
 * subclass, with its zoom-finish listener, can be attached.
 */
package com.syranor.app.ui.widgets.photoview;

/** PhotoView's double-tap zoom, on the app's attacher. */
public class DefaultOnDoubleTapListener extends uk.co.senab.photoview.DefaultOnDoubleTapListener {

    public DefaultOnDoubleTapListener(PhotoViewAttacher photoViewAttacher) {
        super(photoViewAttacher);
        setPhotoViewAttacher(photoViewAttacher);
    }

    public void setPhotoViewAttacher(PhotoViewAttacher photoViewAttacher) {
        super.setPhotoViewAttacher(photoViewAttacher);
    }
}
