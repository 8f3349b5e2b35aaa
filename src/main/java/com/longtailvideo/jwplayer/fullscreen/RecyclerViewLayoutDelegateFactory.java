/*
 * Holds a private static helper that builds a RecyclerViewLayoutDelegate from a player view, a
 * UI-thread Handler and a fullscreen dialog.
 */
package com.longtailvideo.jwplayer.fullscreen;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;

import com.jwplayer.pub.api.fullscreen.delegates.RecyclerViewLayoutDelegate;

/**
 * Creates RecyclerViewLayoutDelegate instances.
 */
public final class RecyclerViewLayoutDelegateFactory {
    private static RecyclerViewLayoutDelegate createDelegate(@NonNull View playerView, @NonNull Handler uiHandler, @NonNull Dialog dialog) {
        return new RecyclerViewLayoutDelegate(playerView, uiHandler, dialog);
    }
}
