/*
 * Holds one shared context: the private setter stores the given context's application context
 * rather than the context itself, or null when passed null.
 */
package com.iab.omid.library.jwplayer.d;

import android.content.Context;

/**
 * Holds the application context (not an activity).
 */
public final class g {
  private static g b = new g();
  public Context a;

  private g() {

  }

  public static g a() {
    return b;
  }

  private Context b() {
    return this.a;
  }

  private void a(Context context) {
    if (context != null) {
      this.a = context.getApplicationContext();
    } else {
      this.a = null;

    }
  }
}
