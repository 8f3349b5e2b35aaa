package com.draberix.stol_mobile.photoview;

/**
 * dx and dy are deltas since the previous drag event, not totals.
 */
public interface OnViewDragListener {

    /**
     * Callback for when the photo is experiencing a drag event.
     *
     * @param dx - The change of the coordinates in the x-direction
     * @param dy - The change of the coordinates in the y-direction
     */
    public void onDrag(float dx, float dy);
}
