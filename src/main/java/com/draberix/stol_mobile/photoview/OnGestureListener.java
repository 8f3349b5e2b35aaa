package com.draberix.stol_mobile.photoview;

/**
 * Receives drag, fling and scale gestures.
 */
interface OnGestureListener {
    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX,
                 float velocityY);

    /**
     * scaleFactor is relative to the current scale, not absolute.
     */
    void onScale(float scaleFactor, float focusX, float focusY);
}
