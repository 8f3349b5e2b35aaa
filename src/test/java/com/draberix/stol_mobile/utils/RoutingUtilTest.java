/*
 * A Robolectric test passes URLs to RoutingUtil.openUrl and records the local broadcasts they
 * cause, using a receiver that is registered before each test for the two expected actions. open
 * idles the main looper after each call, so queued broadcasts reach the receiver before the test
 * reads sent. The test checks each broadcast's action and extra in order, and then checks that a
 * foreign host returns false and adds nothing.
 */
package com.draberix.stol_mobile.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Deep links on the portal's host become the app's local broadcasts; other hosts are left alone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RoutingUtilTest {

    /**
     * Broadcasts are kept in arrival order, so indexes 0 and 1 belong to the first and second URLs
     * opened.
     */
    private final List<Intent> sent = new ArrayList<>();

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void listen() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.draberix.stol.ACTION_OPEN_TAG");
        filter.addAction("com.draberix.stol.ACTION_NAVIGATION_WEB");
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                sent.add(intent);
            }
        }, filter);
    }

    private boolean open(String url) {
        boolean handled = RoutingUtil.openUrl(Uri.parse(url), context);
        // LocalBroadcastManager delivers through the main looper. Without this idle, sent would
        // still be empty when it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return handled;
    }

    @Test
    public void portalPathsBecomeBroadcastsAndOtherHostsDoNot() {
        assertTrue(open("https://www.newsportal.example/tag/bozen"));
        assertEquals("com.draberix.stol.ACTION_OPEN_TAG", sent.get(0).getAction());
        assertEquals("/tag/bozen", sent.get(0).getStringExtra("com.draberix.stol.DATA.URL_BASE"));

        // A tag path is sent as its path alone in URL_BASE, while an article path is sent as the
        // full URL in URL_CONTENT. Both the www host and the bare host are accepted.
        assertTrue(open("https://newsportal.example/artikel/ein-artikel"));
        assertEquals("com.draberix.stol.ACTION_NAVIGATION_WEB", sent.get(1).getAction());
        assertEquals("https://newsportal.example/artikel/ein-artikel",
                sent.get(1).getStringExtra("com.draberix.stol.DATA.URL_CONTENT"));

        assertFalse(open("https://elsewhere.example/tag/bozen"));
        assertEquals(2, sent.size());
    }
}
