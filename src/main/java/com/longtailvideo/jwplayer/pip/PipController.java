/*
 * Declares the picture-in-picture operations a player exposes: binding to an activity's action
 * bar, setting the source rectangle and aspect ratio, toggling auto-enter, and reporting active,
 * mode and availability state.
 */
package com.longtailvideo.jwplayer.pip;

import android.app.Activity;
import android.graphics.Rect;
import android.util.Rational;

import androidx.appcompat.app.ActionBar;

public interface PipController {

    void attachToActionBar(Activity activity, ActionBar actionBar);

    void setSourceRectHint(Rect rect);

    void setAspectRatio(Rational aspectRatio);
    
    void setAutoEnterEnabled(boolean pipAutoEnterEnabled);
    boolean isAutoEnterEnabled();

    void setPipActive(boolean isActive);

    boolean isPipActive();

    boolean isInPipMode();

    boolean isPipAvailable();
}
