package com.iab.omid.library.jwplayer.d;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.IntentFilter;

import com.iab.omid.library.jwplayer.a.r;

import java.lang.ref.WeakReference;
import java.util.Collections;

/**
 * Monitors screen activity and notifies ad sessions of state changes.
 * Uses the Android lockscreen, KeyguardManager, for determination of locked device.
 */
public final class k {
  private static k d = new k();
  public WeakReference<Context> a;
  public boolean c_3 = false;
  public boolean b = false;

  public static k a() {
    return d;
  }

  /**
   * Registers the broadcast receiver with app context.
   * The receiver captures changes to the screen status.
   */
  private void a(Context ctx) {
    if (ctx == null) {
      return;
    }

    // Held weakly so the receiver does not keep the context alive; b() then does nothing once it
    // is collected.
    this.a = new WeakReference<Context>(ctx);
    IntentFilter filter = new IntentFilter("android.intent.action.SCREEN_OFF");

    filter.addAction("android.intent.action.SCREEN_ON");
    ctx.registerReceiver(new k$a(this), filter);
  }
  /**
   * Updates sessions based on changes to screen/device status
   */
  public final void a(boolean isScreenOff, boolean isDeviceLocked) {
    // Sessions see one flag: hidden when the screen is off or the device is locked.
    boolean shouldUpdate = isDeviceLocked || isScreenOff;
    boolean wasUpdated = this.c_3 || this.b;

    // Only notify when the combined screen-off/locked state changes
    if (shouldUpdate != wasUpdated) {

      // All registered sessions are notified, active or not.
      for (r ssn :
              Collections.unmodifiableCollection(c.a().a)) {
        ssn.c_3.a(isScreenOff || isDeviceLocked);
      }
    }
  }

  /**
   * Updates the screen state and retrieves locked/unlocked status
   */
  private void b() {
    Context ctx = this.a.get();

    if (ctx != null) {
      KeyguardManager km = (KeyguardManager) ctx.getSystemService("keyguard");

      if (km != null) {
        boolean isDeviceLocked = km.isDeviceLocked();
        // Called with the old lock state still in c_3 so the comparison sees the transition, then
        // c_3 is updated.
        a(this.b, isDeviceLocked);
        this.c_3 = isDeviceLocked;

      }
    }
  }
}
