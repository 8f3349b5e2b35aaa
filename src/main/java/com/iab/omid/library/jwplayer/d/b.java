package com.iab.omid.library.jwplayer.d;

import android.view.View;

import com.iab.omid.library.jwplayer.a.r;

import java.util.Collections;
import java.util.Iterator;

/**
 * Handles state management for focused ad views.
 * Notifies sessions of changes in app visibility.
 */
public final class b extends d {
  private static b d = new b();

  private b() {
  }

  public static b a() {
    return d;
  }
  /**
   * Determines if any active ad view has window focus
   */
  @Override
  public final boolean b() {
    // A view that is null or without window focus is skipped; an empty active list yields false.
    Iterator it = Collections.unmodifiableCollection(c.a().b_3).iterator();

    View view;

    do {
      if (!it.hasNext()) {
        return false;
      }

      view = ((r) it.next()).f();
    } while (view == null || !view.hasWindowFocus());

    return true;
  }

  /**
   * Called when the app's foreground status changes.
   * The shouldForeground param indicates whether the app is in the foreground or not
   */
  @Override
  public final void a(boolean shouldForeground) {
    // Iterates all registered sessions, not only active ones; a session is told only when its d()
    // returns true.
    Iterator it = Collections.unmodifiableCollection(c.a().a).iterator();

    while (it.hasNext()) {
      r ssn = (r) it.next();

      com.iab.omid.library.jwplayer.g.a adSession = ssn.c_3;

      if(adSession.d()) {
        h.a().a(adSession.c(), "setState", shouldForeground ? "foregrounded" : "backgrounded",  adSession.a_3);
      }
    }

  }
}
