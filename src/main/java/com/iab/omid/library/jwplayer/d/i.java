/*
 * Forwards volume changes to active ad sessions and starts or stops monitoring. The singleton
 * comes from a(), built lazily on first call. a(float) stores the volume in field a and passes it
 * to every session in the registry's active list. Start in c() makes this the focus monitor's
 * listener, starts that monitor and a_2, then syncs and registers the settings observer d; stop in
 * d() reverses these steps. Both need d to exist first, which a(Context) creates.
 */
package com.iab.omid.library.jwplayer.d;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Handler;
import android.provider.Settings;

import com.iab.omid.library.jwplayer.a.r;
import com.iab.omid.library.jwplayer.i.a_2;
import com.iab.omid.library.jwplayer.i.a_2$c;

import java.util.Collections;
import java.util.Iterator;

/**
 * Passes the current volume to the active ad sessions and starts or stops
 * the monitoring when the app's foreground state changes.
 */
public final class i implements com.iab.omid.library.jwplayer.c.c, d.a {
  private static i e;
  public com.iab.omid.library.jwplayer.c.d d;
  public final com.iab.omid.library.jwplayer.c.b c_3;
  public final com.iab.omid.library.jwplayer.c.e b_3;
  private c f;
  public float a = 0.0F;


  private i(com.iab.omid.library.jwplayer.c.e sessionEvents, com.iab.omid.library.jwplayer.c.b eventNotifier) {
    this.b_3 = sessionEvents;
    this.c_3 = eventNotifier;
  }

  public static i a() {

    if (e == null) {
      com.iab.omid.library.jwplayer.c.b notifier = new com.iab.omid.library.jwplayer.c.b();
      com.iab.omid.library.jwplayer.c.e events = new com.iab.omid.library.jwplayer.c.e();
      e = new i(events, notifier);
    }
    return e;
  }

  private c b() {
    if (this.f == null) {
      f = c.a();
    }

    return this.f;
  }

  private float e() {
    return this.a;
  }

  /**
   * Creates the settings observer for the given context.
   */
  private void a(Context ctx) {
    com.iab.omid.library.jwplayer.c.a stateManager = new com.iab.omid.library.jwplayer.c.a();
    Handler handler = new Handler();
    // The observer receives this instance as its callback target.
    this.d = new com.iab.omid.library.jwplayer.c.d(handler, ctx, stateManager, this);
  }

  // START
  private void c() {
    // Set the listener before starting so later foreground changes reach a(boolean) here.
    b.a().c_3 = this;
    b.a().c();
    a_2.a();
    a_2.b();

    com.iab.omid.library.jwplayer.c.d settings = this.d;
    settings.a();
    ContentResolver resolver = settings.a.getContentResolver();

    resolver.registerContentObserver(Settings.System.CONTENT_URI, true, settings);
  }

  // STOP
  private void d() {
    a_2 processor = a_2.a();
    a_2.c();
    processor.b.clear();
    a_2.a.post(new a_2$c(processor));
    d focusMonitor = b.a();
    // Clearing the active flag and the listener stops the focus monitor's b(boolean) from
    // forwarding further changes.
    focusMonitor.a = false;
    focusMonitor.c_3 = null;

    com.iab.omid.library.jwplayer.c.d settings = this.d;
    settings.a.getContentResolver().unregisterContentObserver(settings);
  }

  /**
   * Focus monitor listener.
   * Called when the app's foreground status changes.
   */
  @Override
  public final void a(boolean foreground) {
    // Foreground restarts a_2; background only stops it, leaving the settings observer registered.
    if (foreground) {
      a_2.a();
      a_2.b();
    } else {
      a_2.a();
      a_2.c();
    }
  }

  /**
   * Receives a new volume and passes it to all active ad sessions.
   */
  @Override
  public final void a(float volume) {
    this.a = volume;

    // Same lazy registry lookup as b(), done inline.
    if (f == null) {
      this.f = c.a();
    }

    Iterator it = Collections.unmodifiableCollection(this.f.b_3).iterator();

    while (it.hasNext()) {
      ((r) it.next()).c_3.a(volume);
    }
  }
}
