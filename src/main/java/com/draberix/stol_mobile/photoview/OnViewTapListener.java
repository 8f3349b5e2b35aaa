package com.draberix.stol_mobile.photoview;

import android.view.View;

/**
 * Coordinates are in view pixels, unlike OnPhotoTapListener, which is relative to the drawable.
 */
public interface OnViewTapListener {

    /**
     * A callback to receive where the user taps on the view.
     *
     * @param view - View the user tapped.
     * @param x    - where the user tapped from the left of the View.
     * @param y    - where the user tapped from the top of the View.
     */
    public void onViewTap(View view, float x, float y);
}
