package com.iab.omid.library.jwplayer.d;

import android.content.Context;

import com.iab.omid.library.jwplayer.a.r;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

/**
 * Tracks the app's foreground state and the time of the last update,
 * and propagates that time to the active ad sessions.
 */
public final class a implements d.a {
  private static a e;
  private Date f;
  public boolean d;
  public d c_3;
  public boolean b;
  protected com.iab.omid.library.jwplayer.h.f a = new com.iab.omid.library.jwplayer.h.f();

  static {
    a appStateManager = new a(new d());
    e = appStateManager;
  }

  private a(d stateMonitor) {
    this.c_3 = stateMonitor;
  }
  /**
   * Pushes the last update time to all active ad sessions
   */
  private void d() {
    // Nothing is pushed before a() has run or before the first update time exists, so sessions
    // never receive a null time.
    if (this.b && this.f != null) {
      Iterator it = Collections.unmodifiableCollection(c.a().b_3).iterator();

      while (it.hasNext()) {
        ((r) it.next()).c_3.a(b());
      }
    }
  }

  private void a(Context ctx) {
    if (!this.b) {
      this.c_3.a(ctx);
      this.c_3.c_3 = this;
      this.c_3.c();
      this.d = this.c_3.d();
      this.b = true;
    }
  }

  public final Date b() {
    if (f != null) {
      // Returns a copy, so callers cannot change the stored update time through the returned Date.
      return (Date) f.clone();
    } else {

      return null;
    }
  }

  public final void c() {
    Date date = new Date();

    // The time only moves forward; a clock set back leaves the stored time and the sessions
    // untouched.
    if (this.f == null || date.after(this.f)) {

      this.f = date;

      d();
    }
  }


  public static a a() {
    return e;
  }


  @Override
  public final void a(boolean foreground) {
    // Only a background-to-foreground transition refreshes the time; repeated foreground calls
    // just record the state.
    if (!this.d && foreground) {
      c();
    }

    this.d = foreground;
  }
}
