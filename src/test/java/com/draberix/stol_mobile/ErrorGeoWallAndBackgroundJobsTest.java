/*
 * Runs three app flows against the local API server, with Piano's Composer answered by the shadows
 * of PianoExperienceOfTheTest: the error screen while the API is unreachable and its retry, the
 * home community chosen in settings and the geo wall on the next launch, and sign-in setting the
 * community and asking the ad-identity SDK for an envelope. Several results are read from
 * ShadowLog, so the exact log texts under the "MainNavigationActivity" and "selmemex" tags are
 * part of what is checked. launch builds a fresh main activity and idles for 300 ms. click climbs
 * from a text's view to the first ancestor with a click listener and clicks it.
 */
package com.draberix.stol_mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.draberix.stol_mobile.services.api.IApiService;
import com.draberix.stol_mobile.services.cache.CacheService;
import com.draberix.stol_mobile.stub.api.StolApiServer;
import com.draberix.stol_mobile.view.activities.GeoPopupDialogActivity;
import com.draberix.stol_mobile.view.activities.MainNavigationActivity;
import com.draberix.stol_mobile.view.fragments.ErrorFragment;
import com.draberix.stol_mobile.view.fragments.SettingsFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.piano.android.composer.model.DisplayMode;
import io.piano.android.composer.model.events.ShowTemplate;
import io.piano.android.id.PianoId;
import io.piano.android.id.models.PianoIdToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

/** The geo wall and home community, the error screen and retry, and the ad-identity envelope. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "io.piano.android.composer",
        shadows = {PianoExperienceOfTheTest.ComposerAnswering.class, PianoExperienceOfTheTest.TemplateShown.class})
public class ErrorGeoWallAndBackgroundJobsTest extends JobTest {

    // Builds a new activity on each call; the never-true condition makes the 300 ms wait run in
    // full.
    private static MainNavigationActivity launch() throws Exception {
        MainNavigationActivity main = Robolectric.buildActivity(MainNavigationActivity.class).setup().get();
        AppRun.idleUntil(() -> false, 300);
        return main;
    }

    /** Clicks the nearest clickable view around the text shown. */
    private static void click(Activity activity, String text) {
        // Only texts inside a view with a click listener are supported; otherwise the climb runs
        // past the root and throws.
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idles the main looper so work the click posted is done before the caller checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void errorScreenWhileTheApiIsDownAndRetryOnceItIsUp() throws Exception {
        // The configured API URL's port is kept so a new server can take the same address the app
        // already uses.
        int port = new URL(System.getProperty(IApiService.SERVER_URL_PROPERTY)).getPort();
        AppRun.stopApi();
        StolApiServer up = null;
        try {
            MainNavigationActivity main = launch();
            AppRun.idleUntil(() -> main.getViewModel().getFragmentNavigator().actualFragment() instanceof ErrorFragment, 20000);
            assertTrue(main.getViewModel().getFragmentNavigator().actualFragment() instanceof ErrorFragment);
            assertEquals(main.getString(R.string.data_load_failed), ((TextView) main.findViewById(R.id.tv_error)).getText().toString());

            // The new server listens on the same port and serves from the working directory.
            up = new StolApiServer(Paths.get("")).start(port);
            main.findViewById(R.id.btn_reload).performClick();
            AppRun.idleUntil(() -> AppRun.hasItems(main, R.id.homeRecyclerView), 15000);
            assertTrue(AppRun.hasItems(main, R.id.homeRecyclerView));

            // An error without message (the API's UnknownError) shows the generic text too.
            main.onUnknownError(null);
            AppRun.idleUntil(() -> main.getViewModel().getFragmentNavigator().actualFragment() instanceof ErrorFragment, 3000);
            assertEquals(main.getString(R.string.data_load_failed), ((TextView) main.findViewById(R.id.tv_error)).getText().toString());
        } finally {
            if (up != null) {
                up.stop();
            }
            AppRun.startApiStandIn();
        }
    }

    // The first launch must ask Piano for no geo wall. A community is then picked in settings
    // through the geo popup's WebView and reset again, after which the next launch must ask for
    // the geo wall once and start the popup.
    @Test
    public void communityChosenInSettingsResetAndGeoWallFromPianoOnTheNextLaunch() throws Exception {
        // Piano answers the "geo_wall" experience with its inline template; the first launch asks for none.
        PianoExperienceOfTheTest.template = new ShowTemplate(DisplayMode.INLINE, "geo_wall");
        // The meran entry of the app's bundled communities.json gives the name, key and
        // coordinates that the wall page's answer carries.
        JsonObject meran = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("src/main/assets/communities.json")),
                StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("meran");
        MainNavigationActivity main = launch();
        AppRun.idleUntil(() -> false, 2500);
        assertEquals(0, geoWallsAsked());
        assertNull(shadowOf(main).getNextStartedActivity());
        // The footer closes the drawer's list.
        androidx.recyclerview.widget.RecyclerView drawer = main.findViewById(R.id.left_drawer);
        // The settings entry is the drawer's last item; scrolling there, then measuring and laying
        // out at 480 by 4000 pixels, puts its text into the view tree where click can find it.
        drawer.scrollToPosition(drawer.getAdapter().getItemCount() - 1);
        drawer.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        drawer.layout(0, 0, 480, 4000);
        click(main, main.getString(R.string.menu_item_settings));
        assertTrue(main.getViewModel().getFragmentNavigator().actualFragment() instanceof SettingsFragment);

        AppRun.idleUntil(() -> main.findViewById(R.id.settings_my_community) != null, 3000);
        main.findViewById(R.id.settings_my_community).performClick();
        AppRun.idleUntil(() -> false, 300);
        Intent community = shadowOf(main).getNextStartedActivity();
        assertEquals(GeoPopupDialogActivity.class.getName(), community.getComponent().getClassName());
        GeoPopupDialogActivity popup = Robolectric.buildActivity(GeoPopupDialogActivity.class, community).setup().get();
        WebView page = popup.findViewById(R.id.geoWebView);
        // The popup must load the wall page with showOnlyCommune; the assertion message is the URL
        // actually loaded.
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains("/p/geolocationwall?showOnlyCommune"));
        // The wall page's answer when the user picks Meran.
        String choice = "{\"name\":\"" + meran.get("city_name").getAsString() + "\",\"key\":\"" + meran.get("city_id").getAsString()
                + "\",\"gps\":{\"lat\":\"" + meran.get("latitude").getAsString() + "\",\"lng\":\"" + meran.get("longitude").getAsString() + "\"}}";
        // Simulates the wall page navigating to its /location URL with the choice as URL-encoded
        // JSON; the popup's WebViewClient must store the community and finish.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "https://www.newsportal.example/location?text=" + URLEncoder.encode(choice, "UTF-8"));
        assertTrue(popup.isFinishing());
        // The stored name is the choice's name, and geo_community_key is its city_id, 21001 for
        // Meran.
        assertEquals("Meran", CacheService.getInstance().getCommunityName());
        assertEquals("21001", CacheService.getInstance().getSharedPreferences().getString("geo_community_key", null));

        // Reset must clear the stored community and confirm with a toast.
        main.findViewById(R.id.settings_reset_geo_wall).performClick();
        AppRun.idleUntil(() -> false, 300);
        assertEquals("GEO-Daten gelöscht!", ShadowToast.getTextOfLatestToast());
        assertNull(CacheService.getInstance().getCommunityName());

        // The next launch asks Piano for the geo wall and, with no community, shows it.
        MainNavigationActivity second = launch();
        // peek leaves the queued start in place for getNextStartedActivity below.
        AppRun.idleUntil(() -> shadowOf(second).peekNextStartedActivity() != null, 15000);
        assertEquals(1, geoWallsAsked());
        Intent wall = shadowOf(second).getNextStartedActivity();
        assertEquals(GeoPopupDialogActivity.class.getName(), wall.getComponent().getClassName());
        // The wall started on launch carries no "type" extra.
        assertNull(wall.getStringExtra("type"));
    }

    // Matches whole log lines exactly, so any change to that message's wording makes the count 0.
    private static long geoWallsAsked() {
        return ShadowLog.getLogsForTag("MainNavigationActivity").stream()
                .filter(l -> l.msg.equals("pianoComposerExperienceExecute tag=geo_wall; currentUrl=null")).count();
    }

    // Signs in with a test token whose exp lies 60 days ahead (3600 * 24 * 60 seconds past now),
    // then waits for an envelope log.
    @Test
    public void signInSetsHomeCommunityAndAsksForTheEnvelopeWithoutConsentNone() throws Exception {
        MainNavigationActivity main = launch();
        PianoId.setTestSignInToken(new PianoIdToken("test-token-anna", "refresh-anna",
                Collections.singletonMap("exp", System.currentTimeMillis() / 1000 + 3600 * 24 * 60)));
        main.doLoginLogout();
        // Any "selmemex got envelope" line ends the wait, whether it reports success or failure;
        // the exact line is checked below.
        AppRun.idleUntil(() -> ShadowLog.getLogsForTag("selmemex").stream().anyMatch(l -> l.msg.startsWith("selmemex got envelope")), 20000);
        // The stand-in's user anna lives in "bozen": its entry of communities.json is stored.
        assertEquals("bozen", CacheService.getInstance().getCommunityName());
        // geo_community_key 21000 is stored for bozen.
        assertEquals("21000", CacheService.getInstance().getSharedPreferences().getString("geo_community_key", null));
        // The SDK starts and is asked for anna's envelope; the consent stand-in gives no consent, so none comes.
        assertTrue(ShadowLog.getLogsForTag("selmemex").stream().anyMatch(l -> l.msg.equals("selmemex sdk initialized")));
        assertTrue(ShadowLog.getLogsForTag("selmemex").stream().anyMatch(l -> l.msg.equals(
                "selmemex got envelope for E-Mail anna@example.org failed: No consent provided by user!")));
    }
}
