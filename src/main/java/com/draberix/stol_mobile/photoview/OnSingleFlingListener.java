package com.draberix.stol_mobile.photoview;

import android.view.MotionEvent;

/**
 * Return true to stop the default fling handling; false lets it continue.
 */
public interface OnSingleFlingListener {
    /**
     * A callback to receive a notification of a single-pointer fling gesture.
     *
     * @param e1        The first down motion event of the fling.
     * @param e2        The motion event that triggered the current onFling.
     * @param velocityX The velocity of this fling measured in pixels per second
     *                  along the x axis.
     * @param velocityY The velocity of this fling measured in pixels per second
     *                  along the y axis.
     * @return True if the event is consumed, false if the event should continue to propagate.
     */
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
