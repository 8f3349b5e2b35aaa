/*
 * Sends VAST error pings. reportError puts the numeric error code in place of the "[REASON]"
 * placeholder in the given URL and queues a string request on the application's Volley queue. The
 * constructor registers for ON_DESTROY, at which point the queue is stopped.
 */
package com.longtailvideo.jwplayer.vast.omid;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.jwplayer.initializer.VolleyRequests;
import com.jwplayer.lifecycle.LifecycleEvent;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.lifecycle.LifecycleObserver;

public final class VastErrorTracker implements LifecycleObserver {

  private RequestQueue requestQueue;
  private VolleyRequests requestQueueFactory;
  public VastErrorTracker(Context applicationContext, VolleyRequests requestQueueFactory, LifecycleEventDispatcher lifecycleEventDispatcher) {
    this.requestQueueFactory = requestQueueFactory;
    this.requestQueue = VolleyRequests.getRequestQueue(applicationContext);
    lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
  }

  public final void reportError(String vastErrorUrlMacro, int code) {
    // Clears this queue's whole cache on every report, not only entries for the error URL.
    requestQueue.getCache().clear();

    // String.replace swaps every occurrence, so "err?c=[REASON]" with code 303 becomes
    // "err?c=303".
    String trackingUrl = vastErrorUrlMacro.replace(REASON_PLACEHOLDER, String.valueOf(code));
    requestQueue.add(VolleyRequests.createStringRequest(trackingUrl));
  }

  @Override
  public final void onDestroy() {
    requestQueue.stop();
  }

  private static final String REASON_PLACEHOLDER = "[REASON]";
}
