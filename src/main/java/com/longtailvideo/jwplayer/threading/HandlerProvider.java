/*
 * Hands out Handlers bound to the main Looper from LooperProvider through a replaceable static
 * factory; the default factory builds a new Handler on every call rather than reusing one.
 */
package com.longtailvideo.jwplayer.threading;

import android.os.Handler;
import android.os.Looper;

public final class HandlerProvider {
  public interface HandlerFactory {
    Handler createHandler(Looper looper);
  }

  final static class DefaultHandlerFactory implements HandlerFactory {
    @Override
    public Handler createHandler(Looper looper) {
      return new Handler(looper);
    }
  }

  private static HandlerFactory handlerHolder = new DefaultHandlerFactory();

  public static Handler getMainHandler() {
    return handlerHolder.createHandler(LooperProvider.getMainLooper());
  }

  private static void setFactory(HandlerFactory factory) {
    handlerHolder = factory;
  }
}
