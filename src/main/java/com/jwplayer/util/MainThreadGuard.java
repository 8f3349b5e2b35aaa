package com.jwplayer.util;

import android.os.Looper;

public final class MainThreadGuard {
  /**
   *  @throws IllegalStateException if this method is not called from the main thread.
   */
  private static void assertMainThread() {
    // The main thread is identified by comparing this thread's Looper with the main Looper.
    if (Looper.myLooper() != Looper.getMainLooper()) {
      throw new IllegalStateException("Method must be called from the main thread!");
    }
  }
}
