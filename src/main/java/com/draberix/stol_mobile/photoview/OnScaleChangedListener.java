package com.draberix.stol_mobile.photoview;

/**
 * Called with the relative change per scale step; multiply the steps to get the total.
 */
public interface OnScaleChangedListener {

    /**
     * Callback for when the scale changes
     *
     * @param scaleFactor the relative scale difference
     * @param focusX      focal point X position
     * @param focusY      focal point Y position
     */
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
