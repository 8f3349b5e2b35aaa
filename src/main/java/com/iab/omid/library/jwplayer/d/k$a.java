/*
 * Handles screen on and off broadcasts for a k monitor. Each call passes the new screen-off flag
 * and the stored lock flag to k.a before updating k.b, so k compares against the previous state;
 * other actions are ignored.
 */
package com.iab.omid.library.jwplayer.d;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class k$a extends BroadcastReceiver {
  final k this$0;

  public k$a(k screenStateMonitor) {
    this.this$0 = screenStateMonitor;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    k monitor = this.this$0;
    boolean isLocked;
    if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
      isLocked = monitor.c_3;
      monitor.a(true, isLocked);
      monitor.b = true;
    } else {
      if (intent.getAction().equals("android.intent.action.SCREEN_ON")) {
        isLocked = monitor.c_3;
        monitor.a(false, isLocked);
        monitor.b = false;
      }
    }
  }
}
