/*
 * Holds a private static helper that builds a DialogLayoutDelegate from a player view, a dialog
 * and a ViewFactory. FullscreenHandlerFactory keeps an instance of it but builds its dialog
 * delegate directly.
 */
package com.longtailvideo.jwplayer.fullscreen;

import android.app.Dialog;
import android.view.View;

import androidx.annotation.NonNull;

import com.jwplayer.pub.api.fullscreen.delegates.DialogLayoutDelegate;
import com.jwplayer.ui.factory.ViewFactory;

/**
 * Creates DialogLayoutDelegate instances.
 */
public final class DialogLayoutDelegateFactory {
  @NonNull
  private static DialogLayoutDelegate createDelegate(@NonNull View playerView, @NonNull Dialog dialog, @NonNull ViewFactory viewFactory) {
    return new DialogLayoutDelegate(playerView, dialog, viewFactory);
  }
}
