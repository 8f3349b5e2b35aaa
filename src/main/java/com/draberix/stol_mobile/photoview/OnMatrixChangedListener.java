package com.draberix.stol_mobile.photoview;

import android.graphics.RectF;

/**
 * Lets callers track the displayed bounds of the drawable, for example to position overlays.
 */
public interface OnMatrixChangedListener {
    /**
     * Callback for when the Matrix displaying the Drawable has changed. This could be because
     * the View's bounds have changed, or the user has zoomed.
     *
     * @param rect - Rectangle displaying the Drawable's new bounds.
     */
    public void onMatrixChanged(RectF rect);
}
