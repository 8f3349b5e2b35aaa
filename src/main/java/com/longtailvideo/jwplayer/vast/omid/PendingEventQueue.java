/*
 * Buffers Runnables for later replay: cacheEvent appends, flush runs them in insertion order and
 * then empties the list, and clear discards them unrun.
 */
package com.longtailvideo.jwplayer.vast.omid;

import java.util.ArrayList;
import java.util.List;

public final class PendingEventQueue {
  final List<Runnable> cachedEvents = new ArrayList<>();

  private void flush() {
    for (Runnable runnable : new ArrayList<>(cachedEvents)) {
      runnable.run();
    }

    clear();
  }

  public final void cacheEvent(Runnable event) {
    cachedEvents.add(event);
  }

  public final void clear() {
    cachedEvents.clear();
  }

  private boolean hasCachedEvents() {
    return !cachedEvents.isEmpty();
  }
}
