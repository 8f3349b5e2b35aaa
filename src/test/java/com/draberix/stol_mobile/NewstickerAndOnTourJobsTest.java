/*
 * Checks the newsticker and on-tour screens against the local API, starting each test from
 * AppRun.launchToHomeFeed. The tests reuse CategoryJobsTest helpers to find the shown fragment,
 * its tab lists, the expected titles per endpoint, and to send a broadcast. The unread badge is
 * judged by the resource id the toolbar icon's drawable was created from, together with the last
 * article id stored in the cache.
 */
package com.draberix.stol_mobile;

import static com.draberix.stol_mobile.CategoryJobsTest.broadcast;
import static com.draberix.stol_mobile.CategoryJobsTest.shown;
import static com.draberix.stol_mobile.CategoryJobsTest.showsFirst;
import static com.draberix.stol_mobile.CategoryJobsTest.tab;
import static com.draberix.stol_mobile.CategoryJobsTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.draberix.stol_mobile.services.cache.CacheService;
import com.draberix.stol_mobile.view.activities.MainNavigationActivity;
import com.draberix.stol_mobile.view.fragments.NewstickerFragment;
import com.draberix.stol_mobile.view.fragments.OnTourFragment;
import com.draberix.stol_mobile.view.fragments.category.CategoryAllNewstickerFragment;
import com.draberix.stol_mobile.view.fragments.category.CategoryLocalNewstickerFragment;
import com.draberix.stol_mobile.view.fragments.category.CategoryWorldwideNewstickerFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The newsticker with its tabs and unread badge, and on tour. */
@RunWith(RobolectricTestRunner.class)
public class NewstickerAndOnTourJobsTest extends JobTest {

    @Test
    public void newstickerFromTheToolbarShowsItsTabsLoadsOlderDaysAndClearsTheBadge() throws Exception {
        MainNavigationActivity main = AppRun.launchToHomeFeed();
        ImageView icon = main.findViewById(R.id.img_newsticker);
        // The home feed's newest article is unseen: the badge is on.
        assertEquals(R.drawable.ic_newsticker, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // Opening the ticker from the toolbar switches the badge off. It also stores home's
        // lastArticleId in the cache as the last article seen.
        icon.performClick();
        AppRun.idleUntil(() -> true, 0);
        NewstickerFragment ticker = shown(main, NewstickerFragment.class);
        assertEquals(R.drawable.ic_newsticker_off, shadowOf(icon.getDrawable()).getCreatedFromResId());
        int lastArticleId = get("api/rest/v5/home").getAsJsonObject().getAsJsonObject("data").get("lastArticleId").getAsInt();
        assertEquals(lastArticleId, (int) CacheService.getInstance().getCacheLastArticleId());

        RecyclerView all = tab(ticker, CategoryAllNewstickerFragment.class);
        // The all tab's first entry must match the first article of the v1 newsticker endpoint.
        showsFirst(all, "v1/newsticker");
        String newest = get("api/rest/v1/newsticker").getAsJsonObject("data").getAsJsonArray("articles").get(0)
                .getAsJsonObject().get("date").getAsString();
        // The time is written as HH:mm in the device zone, so 2024-05-03T09:05:00+02:00 shows as
        // 09:05 on a +02:00 device.
        assertTrue(AppRun.screenTexts(main).contains("screen | " + local(newest, "HH:mm")));
        // Load-more goes back day by day: more than the newest day and its two day headers.
        int newestDay = titles("v1/newsticker").size() + 2;
        // Scrolling to the last row triggers loading of the next older day; the test then waits,
        // with 20000 as the limit.
        all.scrollToPosition(all.getAdapter().getItemCount() - 1);
        AppRun.idleUntil(() -> all.getAdapter().getItemCount() > newestDay, 20000);
        assertTrue(all.getAdapter().getItemCount() > newestDay);

        // Pager pages 0, 1 and 2 are the all, local and worldwide tabs; each tab's list is checked
        // against its own endpoint.
        ViewPager pager = ticker.getViewDataBinding().vpCategory;
        pager.setCurrentItem(1);
        showsFirst(tab(ticker, CategoryLocalNewstickerFragment.class), "v1/rubrik/nachrichten/lokal");
        pager.setCurrentItem(2);
        showsFirst(tab(ticker, CategoryWorldwideNewstickerFragment.class), "v1/rubrik/nachrichten/weltweit");
        assertTrue(AppRun.screenTexts(main).containsAll(List.of("screen | Alle", "screen | Lokal", "screen | Welt")));

        // The menu entry opens it too; the badge stays off.
        clickDrawer(main, "Newsticker");
        // The drawer opens the same ticker on its all tab. The badge stays off, since the newest
        // article was already marked seen.
        showsFirst(tab(shown(main, NewstickerFragment.class), CategoryAllNewstickerFragment.class), "v1/newsticker");
        assertEquals(R.drawable.ic_newsticker_off, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    /**
     * On tour must show its first event and, further down, the last tour, whether opened from the
     * drawer or by the broadcast action.
     */
    @Test
    public void onTourFromTheMenuAndTheBroadcastShowsEventsAndTours() throws Exception {
        MainNavigationActivity main = AppRun.launchToHomeFeed();
        clickDrawer(main, "On Tour");
        // The first served event's title is the marker that the screen has loaded.
        JsonObject served = get("api/rest/v1/rubrik/ontour").getAsJsonObject().getAsJsonObject("data");
        String event = served.getAsJsonArray("events").get(0).getAsJsonObject().get("title").getAsString();
        AppRun.idleUntil(() -> AppRun.screenTexts(main).contains("screen | " + event), 20000);
        assertTrue(AppRun.screenTexts(main).contains("screen | " + event));
        // The tours follow the events.
        RecyclerView list = shown(main, OnTourFragment.class).getViewDataBinding().categoryRecyclerView;
        // Tours come after the events, so the list is scrolled to its end and the last tour's
        // title is awaited.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        List<String> tours = titles("v1/rubrik/ontour");
        AppRun.idleUntil(() -> AppRun.screenTexts(main).contains("screen | " + tours.get(tours.size() - 1)), 20000);
        assertTrue(AppRun.screenTexts(main).contains("screen | " + tours.get(tours.size() - 1)));

        // Going back first leaves on tour, so the broadcast must bring the screen up again.
        main.onBackPressed();
        AppRun.idleUntil(() -> true, 0);
        // The broadcast carries only the action, with no extras.
        broadcast(main, new Intent("com.draberix.stol.ACTION_OPEN_ON_TOUR"));
        AppRun.idleUntil(() -> AppRun.screenTexts(main).contains("screen | " + event), 20000);
        assertTrue(shown(main, OnTourFragment.class).isVisible());
        assertTrue(AppRun.screenTexts(main).contains("screen | " + event));
    }
}
