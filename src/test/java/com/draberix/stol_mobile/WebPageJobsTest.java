package com.draberix.stol_mobile;

import static com.draberix.stol_mobile.MenuAndHomeJobsTest.at;
import static com.draberix.stol_mobile.MenuAndHomeJobsTest.firstOf;
import static com.draberix.stol_mobile.MenuAndHomeJobsTest.start;
import static com.draberix.stol_mobile.MenuAndHomeJobsTest.tapDrawer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.draberix.stol_mobile.view.activities.MainNavigationActivity;
import com.draberix.stol_mobile.view.fragments.WebFragment;
import com.draberix.stol_mobile.view.view_holders.home_feed.HomeFacebookViewHolder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.Map;

/** Web and weather pages from the drawer, and the links that leave the app. */
@RunWith(RobolectricTestRunner.class)
public class WebPageJobsTest extends JobTest {

    /** The appUrl of the menu entry of that name (side or more). */
    private static String appUrl(String name) throws Exception {
        JsonObject menu = get("api/rest/v2/menu");
        // side is searched before more, so a name found in both lists yields the side entry's
        // appUrl.
        for (String list : new String[]{"side", "more"}) {
            for (JsonElement e : menu.getAsJsonArray(list)) {
                if (name.equals(e.getAsJsonObject().get("name").getAsString())) {
                    return e.getAsJsonObject().get("appUrl").getAsString();
                }
            }
        }
        // An unknown name fails the test instead of returning null.
        throw new AssertionError(name);
    }

    private static WebView page(MainNavigationActivity main) {
        // The current fragment is cast to WebFragment, so calling this while another fragment is
        // showing throws ClassCastException.
        return ((WebFragment) current(main)).getView().findViewById(R.id.webview);
    }

    @Test
    public void weatherAndWebPageLoadTheirUrlWithTheAppsUserAgent() throws Exception {
        // The permission is granted before the app starts, ahead of a user-agent check that
        // expects a location part.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainNavigationActivity main = start();
        tapDrawer(main, "Wetter");
        assertEquals(appUrl("Wetter"), shadowOf(page(main)).getLastLoadedUrl());
        String agent = page(main).getSettings().getUserAgentString();
        // Only fixed markers are matched in full. fontSize and location are matched by their
        // opening text alone, so their values may vary.
        assertTrue(agent, agent.contains(" stolapp Android Mobile Safari ") && agent.contains(" gps(null) ")
                && agent.contains(" fontSize(") && agent.contains(" feats(eventtracking) ") && agent.contains(" location("));

        tapDrawer(main, "Stellenanzeigen");
        assertEquals(appUrl("Stellenanzeigen"), shadowOf(page(main)).getLastLoadedUrl());
    }

    @Test
    public void menuFacebookAndPageLinksStartTheirIntents() throws Exception {
        MainNavigationActivity main = start();
        at(main.findViewById(R.id.homeRecyclerView), firstOf(main.findViewById(R.id.homeRecyclerView), HomeFacebookViewHolder.class))
                .itemView.findViewById(R.id.btn_facebook).performClick();
        // This is called with a condition that is already true and no wait, to flush the
        // main-looper work queued by the click.
        AppRun.idleUntil(() -> true, 0);
        // No Facebook app here: the page opens in the browser.
        assertEquals("https://www.facebook.com/newsportal", shadowOf(main).getNextStartedActivity().getDataString());

        tapDrawer(main, "Facebook");
        // This drawer entry leaves the app as a VIEW intent carrying its appUrl, with no web page
        // in between.
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(appUrl("Facebook"), browser.getDataString());

        tapDrawer(main, "Verkehr");
        WebView page = page(main);
        // Mail, phone and external web links must each be taken over by the client (true) and
        // handed on as a VIEW intent with the URL unchanged.
        for (String link : new String[]{"mailto:redaktion@newsportal.example", "tel:+390471000000", "https://www.example.org/"}) {
            assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, request(link)));
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(link, started.getDataString());
        }
        // The page's link to the location settings asks first, in the app.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, request(appUrl("Verkehr").replace("/verkehr", "/native-app/show/geosettings"))));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private static WebResourceRequest request(String url) {
        // A minimal main-frame GET request with a user gesture and no headers. Only the URL
        // differs between calls.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
