/*
 * Holds a private static helper that builds a ListViewLayoutDelegate from a player view and its
 * fullscreen dialog.
 */
package com.longtailvideo.jwplayer.fullscreen;

import android.app.Dialog;
import android.view.View;

import androidx.annotation.NonNull;

import com.jwplayer.pub.api.fullscreen.delegates.ListViewLayoutDelegate;

public final class ListViewLayoutDelegateFactory {
  private static ListViewLayoutDelegate createDelegate(@NonNull View playerView, @NonNull Dialog dialog) {
    return new ListViewLayoutDelegate(playerView, dialog);
  }
}
