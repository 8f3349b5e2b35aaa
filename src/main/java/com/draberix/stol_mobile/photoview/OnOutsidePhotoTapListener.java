package com.draberix.stol_mobile.photoview;

import android.widget.ImageView;

/**
 * Fires only for taps that land outside the drawable's bounds.
 */
public interface OnOutsidePhotoTapListener {

    /**
     * A callback to receive when the user taps outside of the photo.
     *
     * @param imageView - ImageView that the user tapped.
     */
    public void onOutsidePhotoTap(ImageView imageView);
}
