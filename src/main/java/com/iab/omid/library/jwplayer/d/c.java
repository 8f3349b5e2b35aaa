package com.iab.omid.library.jwplayer.d;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.Settings;

import com.iab.omid.library.jwplayer.a.r;
import com.iab.omid.library.jwplayer.i.a_2;
import com.iab.omid.library.jwplayer.i.a_2$c;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * Maintains a registry of all ad sessions and of the active ones.
 */
public final class c {
  private static c c;

  public final ArrayList<r> a = new ArrayList<r>();

  public final ArrayList<r> b_3 = new ArrayList<r>();

  static {
    c = new c();
  }

  private c() {

  }

  public static c a() {
    return c;
  }
  /**
   * Registers an active ad session.
   * The first active session starts the monitors.
   */
  private void b(r ssn) {
    // Checked before the add, so the start sequence runs only for the empty-to-one transition.
    boolean hasActive = b();

    this.b_3.add(ssn);

    if (!hasActive) {
      i monitor = i.a();
      // The listener is set before c() starts the focus monitor, so the first state it reads
      // reaches i.
      b.a().c_3 = monitor;
      b.a().c();
      // START MONITORING
      a_2.a();
      a_2.b();
      com.iab.omid.library.jwplayer.c.d settingsObserver = monitor.d;
      settingsObserver.a();
      ContentResolver resolver = settingsObserver.a.getContentResolver();
      Uri uri = Settings.System.CONTENT_URI;
      resolver.registerContentObserver(uri, true, settingsObserver);
    }
  }

  /**
   * Adds an ad session to the list of all sessions.
   */
  private void a(r ssn) {
    this.a.add(ssn);
  }

  /**
   * Removes a registered ad session.
   * When the last active session goes, the monitors are stopped.
   */
  private void c(r ssn) {
    // Checked before removal so the stop sequence runs only when the last active session leaves.
    boolean hasActive = b();

    this.a.remove(ssn);
    this.b_3.remove(ssn);

    if (hasActive && !b()) {
      i monitor = i.a();
      a_2 processor = a_2.a();
      a_2.c();
      // Pending entries are dropped before the posted task runs on a_2's handler.
      processor.b.clear();
      a_2.a.post(new a_2$c(processor));
      d focusMonitor = b.a();
      // Clearing a stops b() from forwarding changes; clearing c_3 drops the listener reference.
      focusMonitor.a = false;
      focusMonitor.c_3 = null;
      com.iab.omid.library.jwplayer.c.d settingsObserver = monitor.d;
      settingsObserver.a.getContentResolver().unregisterContentObserver(settingsObserver);
    }
  }

  /**
   * Returns an unmodifiable list of all registered Ad Sessions
   */
  private Collection<r> c() {
    return Collections.unmodifiableCollection(this.a);
  }

  /**
   * Returns an unmodifiable list of all active and registered Ad Sessions
   */
  private Collection<r> d() {
    return Collections.unmodifiableCollection(this.b_3);
  }

  // True if at least one session is active
  public final boolean b() {
    return this.b_3.size() > 0;
  }
}
