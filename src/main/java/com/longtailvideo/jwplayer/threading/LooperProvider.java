/*
 * Supplies Loopers through a replaceable static factory: the main Looper, and a Looper from one
 * shared background HandlerThread. The default factory starts that thread lazily on first request
 * and reuses it on later calls.
 */
package com.longtailvideo.jwplayer.threading;

import android.os.HandlerThread;
import android.os.Looper;

public final class LooperProvider {
  public interface LooperFactory {
    Looper createMainLooper();
    Looper createBackgroundLooper();
  }

  final static class DefaultLooperFactory implements LooperFactory {
    private HandlerThread backgroundThread = null;

    @Override
    public Looper createMainLooper() {
      return Looper.getMainLooper();
    }

    @Override
    public Looper createBackgroundLooper() {
      if (backgroundThread == null) {
        backgroundThread = new HandlerThread("JWPlayerHandlerThread");
        backgroundThread.start();
      } else if (!backgroundThread.isAlive()) {
        backgroundThread.quitSafely();
        backgroundThread = new HandlerThread("JWPlayerHandlerThread");
        backgroundThread.start();
      }

      // HandlerThread.getLooper blocks until the started thread has prepared its Looper.
      return backgroundThread.getLooper();
    }
  }

  private static LooperFactory backgroundLooperHolder = new DefaultLooperFactory();

  public static Looper getMainLooper() {
    return backgroundLooperHolder.createMainLooper();
  }

  private static void setFactory(LooperFactory factory) {
    backgroundLooperHolder = factory;
  }

  public static Looper getBackgroundLooper() {
    return backgroundLooperHolder.createBackgroundLooper();
  }
}
