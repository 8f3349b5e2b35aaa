package com.draberix.stol_mobile.photoview;

import android.widget.ImageView;

/**
 * Coordinates are normalized to the drawable, so they do not depend on zoom or view size.
 */
public interface OnPhotoTapListener {

    /**
     * A callback to receive where the user taps on a photo.
     *
     * @param view - View the user tapped.
     * @param x    - where the user tapped from the left of the Drawable, as percentage of the
     *             Drawable width.
     * @param y    - where the user tapped from the top of the Drawable, as percentage of the
     *             Drawable height.
     */
    public void onPhotoTap(ImageView view, float x, float y);
}
