/*
 * Merges the library attacher's two tap callbacks into one listener. Taps on the shown image go to
 * onPhotoTap; taps on the view that fall outside the image's display rectangle go to
 * onOutsidePhotoTap.
 */
package com.eldero.android.product.widget.photoview;

import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;

/**
 * PhotoView's zoom and pan on an ImageView, telling one listener about taps on the photo and
 * taps beside it.
 */
public class PhotoViewAttacher extends uk.co.senab.photoview.PhotoViewAttacher {

    public interface OnPhotoTapListener {
        /** x and y are where the photo was tapped, as fractions of its width and height. */
        void onPhotoTap(View view, float x, float y);

        void onOutsidePhotoTap();
    }

    public PhotoViewAttacher(ImageView imageView) {
        super(imageView);
    }

    public void setOnPhotoTapListener(final OnPhotoTapListener listener) {
        // null clears both library listeners.
        if (listener == null) {
            super.setOnPhotoTapListener(null);
            super.setOnViewTapListener(null);
            return;
        }
        super.setOnPhotoTapListener(listener::onPhotoTap);
        super.setOnViewTapListener((view, x, y) -> {
            RectF displayRect = getDisplayRect();
            // A view tap counts as outside when it misses the display rectangle or when that
            // rectangle is null.
            if (displayRect == null || !displayRect.contains(x, y)) {
                listener.onOutsidePhotoTap();
            }
        });
    }
}
