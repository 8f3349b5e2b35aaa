/*
 * Drives the app under Robolectric through the "In meiner Nähe" screen and the toolbar search. It
 * checks what appears on screen against JSON that the test reads back with get from the same API
 * paths the app requests. The location tests set the permission, the GPS provider state and a
 * simulated location on the shadow LocationManager, or deny the permission request by hand. Each
 * test then waits with AppRun.idleUntil until the shared categoryRecyclerView has items. The
 * helpers title and entry read a title out of the articles or searchEntries array, and list and
 * shownAt inspect that RecyclerView.
 */
package com.draberix.stol_mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.draberix.stol_mobile.services.cache.CacheService;
import com.draberix.stol_mobile.view.activities.MainNavigationActivity;
import com.draberix.stol_mobile.view.fragments.AroundMeFragment;
import com.draberix.stol_mobile.view.fragments.SearchFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Around me (a fix given by the test; the saved community without permission) and the toolbar search. */
@RunWith(RobolectricTestRunner.class)
public class AroundMeAndSearchJobsTest extends JobTest {

    /**
     * The Config instruments RxLocation's package and routes its fused requests to
     * FusedLocationFromLocationManager, so the location simulated on the shadow LocationManager
     * below is what the screen receives; the next test shows the fallback taken without it.
     */
    @Test
    @Config(instrumentedPackages = "com.patloew.rxlocation", shadows = FusedLocationFromLocationManager.class)
    public void aroundMeShowsTheArticlesNearTheFixGivenByTheTest() throws Exception {
        // Permission and an enabled GPS provider are set before sign-in, so opening the screen
        // asks for a location rather than for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        // anna's home community is Bozen: the fix in Brixen decides, not the community.
        MainNavigationActivity main = BookmarkJobsTest.signedIn("test-token-anna", "anna@example.org");
        clickDrawer(main, "In meiner Nähe");
        // The spinner shows while the app waits for the fix.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The location is simulated only after the progress dialog is checked, so the test sees
        // the dialog showing while the app is still waiting.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(46.7155);
        fix.setLongitude(11.6566);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
        AppRun.idleUntil(() -> AppRun.hasItems(main, R.id.categoryRecyclerView), 15000);
        assertTrue(String.valueOf(current(main)), current(main) instanceof AroundMeFragment);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The expected list comes from the same path the app requests for these coordinates; the
        // community's list, built from the coordinates saved in preferences, must differ at
        // position 0 or the later checks could not tell the two apart.
        JsonObject served = get("api/rest/v2/aroundme/46.7155/11.6566/10").getAsJsonObject("data");
        SharedPreferences prefs = CacheService.getInstance().getSharedPreferences();
        String community = title(get("api/rest/v2/aroundme/" + prefs.getString("geo_community_lat", null) + "/"
                + prefs.getString("geo_community_lng", null) + "/10").getAsJsonObject("data"), 0);
        assertNotEquals(title(served, 0), community);
        // The list stays the fix's, refreshed too: the community's does not replace it.
        ((AroundMeFragment) current(main)).refresh();
        // Waits first for the community's title, which the refresh may put up while it asks for a
        // location again, and then for the location's title, so the closing asserts see the screen
        // after both loads have settled.
        AppRun.idleUntil(() -> AppRun.screenTexts(main).contains("screen | " + community), 5000);
        AppRun.idleUntil(() -> AppRun.screenTexts(main).contains("screen | " + title(served, 0)), 15000);
        List<String> texts = AppRun.screenTexts(main);
        assertTrue(texts.toString(), texts.contains("screen | " + title(served, 0)));
        assertFalse(texts.toString(), texts.contains("screen | " + community));
    }

    /**
     * Unlike the first test, no Config shadow is given and the location is simulated before the
     * app starts, yet the expected path below uses other coordinates than the simulated ones.
     */
    @Test
    public void aroundMeWithPermissionAndNoFusedFixFallsBackToTheCommunity() throws Exception {
        // Robolectric has no Google Play services: RxLocation's fused request fails whatever fix
        // the LocationManager holds, and the app falls back to the community coordinates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(46.6713);
        fix.setLongitude(11.1525);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);

        MainNavigationActivity main = AppRun.launchToHomeFeed();
        clickDrawer(main, "In meiner Nähe");
        AppRun.idleUntil(() -> AppRun.hasItems(main, R.id.categoryRecyclerView), 15000);
        assertTrue(String.valueOf(current(main)), current(main) instanceof AroundMeFragment);
        // The spinner shown while waiting for the fix is gone.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        // The dialog was shown and then dismissed, so the wait ended even though no location
        // arrived.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The expected list is the one for these coordinates, not for the simulated
        // 46.6713/11.1525, which is how the test shows that the simulated location was not used.
        JsonObject served = get("api/rest/v2/aroundme/46.49067/11.33982/10").getAsJsonObject("data");
        List<String> texts = AppRun.screenTexts(main);
        assertTrue(texts.toString(), texts.contains("screen | " + title(served, 0)));
        // Besides the first title, the response's place name must also be on screen.
        assertTrue(texts.toString(), texts.contains("screen | " + served.get("place").getAsString()));
    }

    @Test
    public void aroundMeWithoutPermissionShowsTheSavedCommunity() throws Exception {
        MainNavigationActivity main = AppRun.launchToHomeFeed();
        // The coordinates are saved before the drawer click, because the screen falls back to them
        // once the permission is refused.
        CacheService.getInstance().getSharedPreferences().edit()
                .putString("geo_community_lat", "46.6713").putString("geo_community_lng", "11.1525").apply();
        clickDrawer(main, "In meiner Nähe");
        // Robolectric records the request instead of showing a system dialog, so the test answers
        // it itself with a denial for the single requested permission.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        AppRun.idleUntil(() -> AppRun.hasItems(main, R.id.categoryRecyclerView), 15000);
        JsonObject served = get("api/rest/v2/aroundme/46.6713/11.1525/10").getAsJsonObject("data");
        List<String> texts = AppRun.screenTexts(main);
        assertTrue(texts.toString(), texts.contains("screen | " + title(served, 0)));
    }

    @Test
    public void toolbarSearchByDateLoadsMoreThenByRelevance() throws Exception {
        MainNavigationActivity main = AppRun.launchToHomeFeed();
        main.findViewById(R.id.img_toolbar_search).performClick();
        AppRun.idleUntil(() -> current(main) instanceof SearchFragment, 15000);
        // An empty term is refused: the list stays empty.
        main.findViewById(R.id.img_toolbar_search).performClick();
        // A condition that is never true just lets the app run for the full second before the
        // count is checked.
        AppRun.idleUntil(() -> false, 1000);
        assertEquals(0, list(main).getAdapter().getItemCount());

        ((TextView) main.findViewById(R.id.tv_search)).setText("thema");
        main.findViewById(R.id.img_toolbar_search).performClick();
        AppRun.idleUntil(() -> AppRun.hasItems(main, R.id.categoryRecyclerView), 15000);
        JsonObject byDate = get("api/rest/v2/search/date/thema").getAsJsonObject("data");
        // The toolbar label "Datum" shows that the first search runs in date order.
        assertTrue(AppRun.screenTexts(main).contains("toolbar | Datum"));
        assertTrue(AppRun.screenTexts(main).toString(), AppRun.screenTexts(main).contains("screen | " + entry(byDate, 0)));
        int firstPage = list(main).getAdapter().getItemCount();
        // Scrolling to the last item is what asks for the next page; the wait ends once the
        // adapter has grown.
        list(main).scrollToPosition(firstPage - 1);
        AppRun.idleUntil(() -> list(main).getAdapter().getItemCount() > firstPage, 15000);
        JsonObject more = get("api/rest/v2/loadmore-30/search/date/thema").getAsJsonObject("data");
        // The new count must be exactly the first page plus the entries of the load-more response,
        // so the second page is appended once and neither replaces nor repeats the first.
        assertEquals(firstPage + more.getAsJsonArray("searchEntries").size(), list(main).getAdapter().getItemCount());

        ((TextView) main.findViewById(R.id.tv_search)).setText("festival");
        // This view opens the sort-order list, and the click on item 1 picks the order whose
        // response is read below as relevance.
        main.findViewById(R.id.tv_aroundme_search).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        JsonObject byRelevance = get("api/rest/v2/search/relevance/festival").getAsJsonObject("data");
        // The check looks at the holder at adapter position 1, and waits until it is laid out and
        // shows the relevance list's first title.
        AppRun.idleUntil(() -> shownAt(main, 1, entry(byRelevance, 0)), 15000);
        assertTrue(shownAt(main, 1, entry(byRelevance, 0)));
        // Date and relevance lists must start differently, otherwise the check above could pass on
        // the date list.
        assertNotEquals(entry(get("api/rest/v2/search/date/festival").getAsJsonObject("data"), 0), entry(byRelevance, 0));
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, so the
     * method returns false rather than failing while the list is still loading.
     */
    private static boolean shownAt(Activity main, int position, String text) {
        RecyclerView.ViewHolder holder = list(main).findViewHolderForAdapterPosition(position);
        return holder != null && find(holder.itemView, text) != null;
    }

    private static String title(JsonObject data, int i) {
        return data.getAsJsonArray("articles").get(i).getAsJsonObject().get("title").getAsString();
    }

    private static String entry(JsonObject data, int i) {
        // A search entry keeps its title one level deeper, inside its own data object.
        return data.getAsJsonArray("searchEntries").get(i).getAsJsonObject().getAsJsonObject("data").get("title").getAsString();
    }

    private static RecyclerView list(Activity main) {
        return main.findViewById(R.id.categoryRecyclerView);
    }
}
