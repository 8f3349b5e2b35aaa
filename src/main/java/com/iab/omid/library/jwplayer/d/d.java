package com.iab.omid.library.jwplayer.d;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Monitors and tracks app life cycle changes.
 * Determines app 'foreground' status based on activity lifecycle, memory state, and focus changes.
 */
public class d implements Application.ActivityLifecycleCallbacks {

  protected boolean b;
  public boolean a;
  public a c_3;

  /**
   * Returns a RunningAppProcessInfo object with the memory state data of the current app
   */
  private static ActivityManager.RunningAppProcessInfo f() {
    ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
    ActivityManager.getMyMemoryState(info);
    return info;
  }

  private boolean a() {
    ActivityManager.RunningAppProcessInfo info = f();
    // Importance 100 is treated as foreground; otherwise an ad view holding window focus also
    // counts.
    return info.importance == 100 || this.b();
  }
  /**
   * Returns whether an ad view has window focus; subclasses override this.
   */
  protected boolean b() {
    return false;
  }

  public final boolean d() {
    return this.b;
  }

  /**
   * Sets the listener, who will be notified of foreground changes.
   */
  private void a(a listener) {
    this.c_3 = listener;
  }
  /**
   * Registers own callbacks with the activity lifecycle
   */
  public final void a(Context context) {
    // Only an Application context can register lifecycle callbacks; any other context is silently
    // ignored.
    if (context instanceof Application) {
      ((Application) context).registerActivityLifecycleCallbacks(this);
    }
  }
  /**
   * Changes app to background or foreground.
   * OnStop will only set background if focus is not found.
   * OnStart will always switch to foreground.
   */
  private void b(boolean foreground) {
    // Fires only on an actual change; while a is false the state is still recorded but nobody is
    // notified.
    if (this.b != foreground) {
      this.b = foreground;
      if (this.a) {
        // The subclass hook runs before the external listener.
        this.a(foreground);
        if (this.c_3 != null) {
          this.c_3.a(foreground);
        }
      }

    }
  }

  /**
   * Tells the monitor to start watching and forwarding state changes.
   */
  public final void c() {

    this.a = true;
    // The starting state is computed, not assumed, and is passed to the hook directly, bypassing
    // the change check and c_3.
    this.b = this.a();
    this.a(this.b);
  }

  /**
   * Tells the monitor to stop watching state changes
   */
  private void e() {
    this.a = false;
    this.c_3 = null;
  }

  protected void a(boolean foreground) {
  }

  /**
   * Interface for listeners of foreground state changes.
   * Defines a callback method that is invoked when the app foreground state changes.
   */
  public interface a {
    void a(boolean foreground);
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle bundle) {
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
  }

  @Override
  public void onActivityPaused(Activity activity) {
  }

  @Override
  public void onActivityResumed(Activity activity) {
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
  }

  @Override
  public void onActivityStarted(Activity activity) {
    // Any started activity means foreground, with no further check.
    this.b(true);
  }

  @Override
  public void onActivityStopped(Activity activity) {
    // A stopped activity switches to background only if memory importance and window focus both
    // say so.
    this.b(this.a());
  }
}
