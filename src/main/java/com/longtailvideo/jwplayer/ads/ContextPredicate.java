/*
 * Tests whether an Android Context meets some condition.
 */
package com.longtailvideo.jwplayer.ads;

import android.content.Context;

public interface ContextPredicate {
  boolean matches(Context context);
}
