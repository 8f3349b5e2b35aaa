/*
 * Drives the running app through its drawer and local broadcasts, and checks that category
 * screens, their tabs and single-category feeds show the articles the API serves. Each check
 * compares the first article title found among a RecyclerView's text views with the first title of
 * the matching feed read through get. Only texts that are titles in store.json count, so labels
 * and other texts are skipped. shown asserts the current fragment's type, tab and single find a
 * screen's categoryRecyclerView, and broadcast sends an intent and then idles. The load-more check
 * rebuilds the second page's path from the first page's last article.
 */
package com.draberix.stol_mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.draberix.stol_mobile.view.activities.MainNavigationActivity;
import com.draberix.stol_mobile.view.fragments.CategoryFragment;
import com.draberix.stol_mobile.view.fragments.SingleCategoryFragment;
import com.draberix.stol_mobile.view.fragments.category.CategoryAllFragment;
import com.draberix.stol_mobile.view.fragments.category.CategoryLocalFragment;
import com.draberix.stol_mobile.view.fragments.category.CategoryWorldwideFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** Category with tabs, videos, single category, tag, district, special page, Plus. */
@RunWith(RobolectricTestRunner.class)
public class CategoryJobsTest extends JobTest {

    /**
     * Walks the "Nachrichten" category: each of the three tabs must show its own feed, and the
     * Alle tab must grow by exactly the load-more page when scrolled to its end. The menu's Lokal
     * entry must select pager index 1, and the videos and open-category broadcasts must bring up a
     * category screen on the media and sport feeds.
     */
    @Test
    public void categoryWithTabsLoadsMoreAndVideosOpenFromMenuAndBroadcasts() throws Exception {
        MainNavigationActivity main = AppRun.launchToHomeFeed();
        clickDrawer(main, "Nachrichten");
        CategoryFragment category = shown(main, CategoryFragment.class);
        RecyclerView all = tab(category, CategoryAllFragment.class);
        showsFirst(all, "v1/rubrik/nachrichten");
        showsFirst(tab(category, CategoryLocalFragment.class), "v1/rubrik/nachrichten/lokal");
        showsFirst(tab(category, CategoryWorldwideFragment.class), "v1/rubrik/nachrichten/weltweit");
        // The tab labels must be among the texts that AppRun.screenTexts reports, each with its
        // "screen | " prefix.
        assertTrue(AppRun.screenTexts(main).containsAll(List.of("screen | Alle", "screen | Lokal", "screen | Welt")));

        // Load-more: the first page holds the stand-in's page size, the end of the list asks for the rest.
        int first = all.getAdapter().getItemCount();
        // Before any scrolling, the adapter must hold exactly one item for each article of the
        // first page's answer.
        assertEquals(titles("v1/rubrik/nachrichten").size(), first);
        // Scrolling to the last item is what asks for the next page; the wait ends once the count
        // grows, or after 20 seconds.
        all.scrollToPosition(first - 1);
        AppRun.idleUntil(() -> all.getAdapter().getItemCount() > first, 20000);
        // The second page's path is "loadmore-" plus the first page's key; a last article with id
        // 42 and ts 99 gives api/rest/v1/loadmore-42-99/rubrik/nachrichten.
        JsonArray more = get("api/rest/v1/loadmore-" + key(get("api/rest/v1/rubrik/nachrichten"))
                + "/rubrik/nachrichten").getAsJsonObject().getAsJsonObject("data").getAsJsonArray("articles");
        // The count must equal the first page plus exactly the served second page, so a page added
        // twice, or one left out, fails here.
        assertEquals(first + more.size(), all.getAdapter().getItemCount());

        // The menu's "Lokal" entry opens the same category on its local tab.
        clickDrawer(main, "Rubriken");
        // "Lokal" is reached through the "Rubriken" entry; index 1 of vp_category is expected to
        // be the local tab.
        clickDrawer(main, "Lokal");
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_category)).getCurrentItem());

        // shown is called again after each broadcast because the fragment on screen may be a new
        // instance.
        broadcast(main, new Intent("com.draberix.stol.ACTION_OPEN_ALL_VIDEOS"));
        showsFirst(tab(shown(main, CategoryFragment.class), CategoryAllFragment.class), "v1/rubrik/media");
        // URL_BASE carries the category path and URL_CONTENT its title; the feed checked is v1
        // plus that path.
        broadcast(main, new Intent("com.draberix.stol.ACTION_OPEN_CATEGORY")
                .putExtra("com.draberix.stol.DATA.URL_BASE", "/rubrik/sport")
                .putExtra("com.draberix.stol.DATA.URL_CONTENT", "Sport"));
        showsFirst(tab(shown(main, CategoryFragment.class), CategoryAllFragment.class), "v1/rubrik/sport");
    }

    /**
     * Opens one feed of each single-category kind from the drawer (a category, a district, a tag,
     * a special page and Plus), then a district and the special page again by broadcast. Tag and
     * special feeds come from v4, categories and districts from v1.
     */
    @Test
    public void singleCategoryTagDistrictSpecialAndPlusOpenTheirFeeds() throws Exception {
        MainNavigationActivity main = AppRun.launchToHomeFeed();
        clickDrawer(main, "Rubriken");
        clickDrawer(main, "Politik");
        showsFirst(single(main), "v1/rubrik/politik");
        assertTrue(AppRun.screenTexts(main).contains("screen | Politik"));

        clickDrawer(main, "Bezirke");
        clickDrawer(main, "Bozen");
        showsFirst(single(main), "v1/bezirke/bozen");

        clickDrawer(main, "Themen");
        clickDrawer(main, "#wahl");
        showsFirst(single(main), "v4/tag/wahl");

        // The special page leads its list with the page's own HTML.
        clickDrawer(main, "Wahl 2024");
        RecyclerView special = single(main);
        // The scroll runs inside the condition, so each poll brings position 0 and its WebView
        // back into the layout before searching for it.
        AppRun.idleUntil(() -> {
            special.scrollToPosition(0);
            return findFirst(special, WebView.class) != null;
        }, 10000);
        String served = get("api/rest/v4/spezial/wahl-2024").getAsJsonObject().getAsJsonObject("data").get("html").getAsString();
        // The WebView must have received the served HTML unchanged through loadDataWithBaseURL,
        // whose last call Robolectric's shadow records.
        assertEquals(served, shadowOf(findFirst(special, WebView.class)).getLastLoadDataWithBaseURL().data);
        showsFirst(special, "v4/spezial/wahl-2024");

        // Plus from the toolbar: never signed in, so Composer's paywall is asked for and the list shows.
        main.findViewById(R.id.img_stol_plus).performClick();
        // The condition already holds, so this only lets the click's queued work run before the
        // checks.
        AppRun.idleUntil(() -> true, 0);
        showsFirst(single(main), "v1/rubrik/plus");
        // The expected label is the app's own rubrik_post_title string, not a text from the feed.
        assertTrue(AppRun.screenTexts(main).contains("screen | " + main.getString(R.string.rubrik_post_title)));

        // An ACTION_OPEN_TAG broadcast with a district path must open the district's v1 feed; the
        // URL_CONTENT value ".." is sent as the title and plays no part in which feed is checked.
        broadcast(main, new Intent("com.draberix.stol.ACTION_OPEN_TAG")
                .putExtra("com.draberix.stol.DATA.URL_BASE", "/bezirke/meran")
                .putExtra("com.draberix.stol.DATA.URL_CONTENT", ".."));
        showsFirst(single(main), "v1/bezirke/meran");
        broadcast(main, new Intent("com.draberix.stol.ACTION_OPEN_SPECIALPAGE")
                .putExtra("com.draberix.stol.DATA.URL_BASE", "/spezial/wahl-2024")
                .putExtra("com.draberix.stol.DATA.URL_CONTENT", "Wahl 2024"));
        showsFirst(single(main), "v4/spezial/wahl-2024");
    }

    /**
     * Fails through shown when the current fragment is not a SingleCategoryFragment.
     */
    private static RecyclerView single(MainNavigationActivity main) throws Exception {
        return shown(main, SingleCategoryFragment.class).getView().findViewById(R.id.categoryRecyclerView);
    }

    /**
     * Returns only after idling, so callers can inspect the screen right away.
     */
    static void broadcast(MainNavigationActivity main, Intent intent) throws Exception {
        LocalBroadcastManager.getInstance(main).sendBroadcast(intent);
        AppRun.idleUntil(() -> true, 0);
    }

    /**
     * The assertion message is the current fragment's string form; the unchecked cast is reached
     * only after isInstance has passed.
     */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(MainNavigationActivity main, Class<T> type) {
        Fragment f = current(main);
        assertTrue(String.valueOf(f), type.isInstance(f));
        return (T) f;
    }

    /** The list of the tab fragment of that type, once it shows items. */
    static RecyclerView tab(Fragment parent, Class<? extends Fragment> type) throws Exception {
        // Only child fragments that already have a view count, and the first one of the type is
        // used; the wait of up to 20 seconds for a first row comes before returning.
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                RecyclerView list = f.getView().findViewById(R.id.categoryRecyclerView);
                AppRun.idleUntil(() -> list.getChildCount() > 0, 20000);
                return list;
            }
        }
        // Reached when no child fragment of that type has a view yet.
        throw new AssertionError("No tab " + type.getSimpleName());
    }

    /** Waits until the list's first article title is the feed's first, as the stand-in serves it. */
    static void showsFirst(RecyclerView list, String feed) throws Exception {
        // An empty feed makes get(0) throw before any waiting.
        String expected = titles(feed).get(0);
        // The store's titles are read once for each call and reused by every poll.
        List<String> store = allTitles();
        AppRun.idleUntil(() -> expected.equals(firstTitle(list, store)), 20000);
        // Repeated after the wait so a timeout still reports the expected and the found title.
        assertEquals(expected, firstTitle(list, store));
    }

    private static String firstTitle(RecyclerView list, List<String> store) {
        List<String> texts = new ArrayList<>();
        collect(list, texts);
        // Texts are in depth-first view order, so the top-most store title decides; null when no
        // store title is on screen.
        return texts.stream().filter(store::contains).findFirst().orElse(null);
    }

    /**
     * Pre-order, depth-first: the view itself, then each child in index order; null when nothing
     * matches.
     */
    static <T extends View> T findFirst(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findFirst(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collect(View view, List<String> out) {
        // Trimmed so surrounding whitespace in a view does not stop an exact match with the
        // store's titles.
        if (view instanceof TextView) out.add(((TextView) view).getText().toString().trim());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /**
     * The path is relative to the working directory, so the tests must run from the module's
     * directory.
     */
    private static List<String> allTitles() throws Exception {
        List<String> out = new ArrayList<>();
        JsonElement store = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("stubs/com/draberix/stol_mobile/stub/api/store.json")), StandardCharsets.UTF_8));
        store.getAsJsonObject().getAsJsonArray("articles").forEach(a -> out.add(a.getAsJsonObject().get("title").getAsString()));
        return out;
    }

    /** The load-more key of a page: its last article's id and time stamp. */
    private static String key(JsonElement page) {
        JsonArray articles = page.getAsJsonObject().getAsJsonObject("data").getAsJsonArray("articles");
        // An empty articles array makes get(-1) throw. For example, an id of 7 and a ts of 123
        // give "7-123".
        JsonObject last = articles.get(articles.size() - 1).getAsJsonObject();
        return last.get("id").getAsString() + "-" + last.get("ts").getAsString();
    }

    /**
     * Titles in served order from "api/rest/" plus feed; "v1/rubrik/politik" reads
     * api/rest/v1/rubrik/politik.
     */
    static List<String> titles(String feed) throws Exception {
        List<String> out = new ArrayList<>();
        for (JsonElement a : get("api/rest/" + feed).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("articles")) {
            out.add(a.getAsJsonObject().get("title").getAsString());
        }
        return out;
    }
}
