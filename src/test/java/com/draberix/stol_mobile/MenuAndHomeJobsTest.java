/*
 * Drives the main activity under Robolectric against the local API server and checks the drawer
 * menu and the home feed against the JSON that server returns. Most tests begin with start(),
 * which waits until the drawer has rows and the home feed has either loaded or been replaced by
 * the error screen. Helpers then open the drawer, scroll lists one row at a time and tap views
 * tagged with a model item, and current() tells which fragment the tap led to. Two tests stop the
 * shared server or point the app at a second one. Each puts base or the server URL property back
 * in a finally block, so later tests in the class still reach the server at base.
 */
package com.draberix.stol_mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draberix.stol_mobile.model.NamedModel;
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;
import com.draberix.stol_mobile.model.json.home.MostreadItem;
import com.draberix.stol_mobile.model.json.home.SpecialBox;
import com.draberix.stol_mobile.model.json.home.VideosItem;
import com.draberix.stol_mobile.services.cache.CacheService;
import com.draberix.stol_mobile.services.api.IApiService;
import com.draberix.stol_mobile.stub.api.StolApiServer;
import com.draberix.stol_mobile.view.activities.MainNavigationActivity;
import com.draberix.stol_mobile.view.adapters.MainDrawerMenuAdapter;
import com.draberix.stol_mobile.view.fragments.CategoryFragment;
import com.draberix.stol_mobile.view.fragments.DetailWebFragment;
import com.draberix.stol_mobile.view.fragments.ErrorFragment;
import com.draberix.stol_mobile.view.fragments.HomeFeedFragment;
import com.draberix.stol_mobile.view.fragments.SingleCategoryFragment;
import com.draberix.stol_mobile.view.view_holders.home_feed.HomeFeedArticleViewHolder;
import com.draberix.stol_mobile.view.view_holders.home_feed.HomeFeedTopTopicViewHolder;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Consumer;

/** The drawer menu (from the API, or assets/menu.json when it is down) and the home feed. */
@RunWith(RobolectricTestRunner.class)
public class MenuAndHomeJobsTest extends JobTest {

    /**
     * Builds the activity from an explicit intent and runs it through setup() to the resumed
     * state. It then idles, with 15000 as the wait limit, until the feed condition below holds.
     */
    static MainNavigationActivity start() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainNavigationActivity.class);
        MainNavigationActivity main = Robolectric.buildActivity(MainNavigationActivity.class, intent).setup().get();
        // The wait needs a non-empty drawer and either the error screen or a home value whose
        // getThird() is set. The instanceof check comes first, so the cast to HomeFeedFragment
        // only runs when the error screen is not showing.
        AppRun.idleUntil(() -> drawer(main).getAdapter().getItemCount() > 0 && (current(main) instanceof ErrorFragment
                || ((HomeFeedFragment) current(main)).getViewModel().home.get() != null
                && ((HomeFeedFragment) current(main)).getViewModel().home.get().getThird() != null), 15000);
        return main;
    }

    /**
     * The drawer's RecyclerView, used both for its row count and for scrolling through its rows.
     */
    static RecyclerView drawer(MainNavigationActivity main) {
        return main.findViewById(R.id.left_drawer);
    }

    /** Opens the drawer with the toolbar's menu icon and taps the row of that name. */
    static void tapDrawer(MainNavigationActivity main, String name) throws Exception {
        // The toolbar is only clicked when the drawer is closed, because a click while it is open
        // could close it again.
        DrawerLayout layout = main.findViewById(R.id.drawer_layout);
        if (!layout.isDrawerOpen(Gravity.START)) {
            ViewGroup bar = main.findViewById(R.id.tool_bar);
            for (int i = 0; i < bar.getChildCount(); i++) {
                // Every ImageButton in the toolbar is clicked, not just the first. The code then
                // waits up to 2000 for the drawer to report itself open.
                if (bar.getChildAt(i) instanceof ImageButton) {
                    bar.getChildAt(i).performClick();
                }
            }
            AppRun.idleUntil(() -> layout.isDrawerOpen(Gravity.START), 2000);
        }
        RecyclerView rv = drawer(main);
        MainDrawerMenuAdapter adapter = (MainDrawerMenuAdapter) rv.getAdapter();
        // Rows are matched by the adapter item's name, not by the text on screen. Every item up to
        // the match must therefore be a NamedModel, or the cast throws.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (name.equals(((NamedModel) adapter.getItemAt(i)).getName())) {
                rv.scrollToPosition(i);
                // One idle pass lets the list lay out after the scroll; without it
                // findViewHolderForAdapterPosition can still return null and the click line
                // throws.
                AppRun.idleUntil(() -> true, 0);
                rv.findViewHolderForAdapterPosition(i).itemView.performClick();
                // The pause after the click gives the fragment transaction and drawer close time
                // to run before the caller inspects current().
                AppRun.idleUntil(() -> true, 300);
                return;
            }
        }
        // Reached only when no adapter item carries the name.
        throw new AssertionError("No drawer row " + name);
    }

    /** Scrolls the list to that row and hands back its holder (null for a row that shows nothing). */
    static RecyclerView.ViewHolder at(RecyclerView rv, int i) throws Exception {
        // Tries at most three scrolls, putting the row 1 pixel below the list's top each time. It
        // stops early once a holder exists, and returns null if none is bound after three tries,
        // as with a zero-height row that gets recycled at once.
        for (int tries = 0; tries < 3 && rv.findViewHolderForAdapterPosition(i) == null; tries++) {
            ((LinearLayoutManager) rv.getLayoutManager()).scrollToPositionWithOffset(i, 1);
            AppRun.idleUntil(() -> true, 0);
        }
        return rv.findViewHolderForAdapterPosition(i);
    }

    /**
     * Linear scan from row 0 that returns the first index whose holder is of that type, or the
     * item count when no row matches.
     */
    static int firstOf(RecyclerView rv, Class<?> type) throws Exception {
        int i = 0;
        // Each check goes through at(), so the scan physically scrolls the list down to the row it
        // returns.
        while (i < rv.getAdapter().getItemCount() && !type.isInstance(at(rv, i))) {
            i++;
        }
        return i;
    }

    /** Shows every row of the list in turn; returns the screen's texts seen on the way. */
    static List<String> rows(MainNavigationActivity main, RecyclerView rv, Consumer<RecyclerView.ViewHolder> each) throws Exception {
        // Screen texts are gathered after every row, so the list holds repeats. The consumer sees
        // only rows that produced a holder, while texts are still added for the rest.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = at(rv, i);
            if (holder != null) {
                each.accept(holder);
            }
            texts.addAll(AppRun.screenTexts(main));
        }
        return texts;
    }

    /**
     * Reads the name field of each object in the array under that key, in order. A missing key or
     * a missing name throws.
     */
    static List<String> names(JsonObject menu, String list) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : menu.getAsJsonArray(list)) {
            out.add(e.getAsJsonObject().get("name").getAsString());
        }
        return out;
    }

    /**
     * The field of the array's first element, read as a string; an empty array throws.
     */
    static String first(JsonArray list, String field) {
        return list.get(0).getAsJsonObject().get(field).getAsString();
    }

    /**
     * Every side-menu name from the served menu must appear as a drawer row, and one submenu entry
     * must open a category with its url and filter.
     */
    @Test
    public void drawerShowsTheApiMenuAndASubsectionOpensItsCategory() throws Exception {
        JsonObject menu = get("api/rest/v2/menu");
        MainNavigationActivity main = start();
        tapDrawer(main, "Rubriken");
        List<String> texts = rows(main, drawer(main), holder -> { });
        for (String name : names(menu, "side")) {
            // Anmelden is exempt from the drawer-text check; every other side entry must show with
            // the drawer prefix.
            assertTrue(name, name.equals("Anmelden") || texts.contains("drawer | " + name));
        }
        // The entry used is the first submenu item of the second element of the more array.
        JsonObject local = menu.getAsJsonArray("more").get(1).getAsJsonObject().getAsJsonArray("submenu").get(0).getAsJsonObject();
        assertTrue(texts.toString(), texts.contains("drawer | " + local.get("name").getAsString()));

        // Tapping that sub-row must open a CategoryFragment whose params repeat the entry's url
        // and filter exactly.
        tapDrawer(main, local.get("name").getAsString());
        assertTrue(current(main) instanceof CategoryFragment);
        assertEquals(local.get("url").getAsString(), ((CategoryFragment) current(main)).getViewModel().params.get().getUrl());
        assertEquals(local.get("filter").getAsString(), ((CategoryFragment) current(main)).getViewModel().params.get().getSelectedFilter());
    }

    @Test
    public void withTheApiDownTheDrawerShowsTheBundledMenu() throws Exception {
        // The server is stopped before the activity starts, so the menu request fails and the
        // drawer must fall back to the bundled asset. The home feed shows the error screen
        // instead.
        AppRun.stopApi();
        try {
            MainNavigationActivity main = start();
            JsonObject asset = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("src/main/assets/menu.json")),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            List<String> texts = AppRun.screenTexts(main);
            // Only the asset's second side entry, at index 1, is checked against the drawer texts.
            assertTrue(texts.toString(), texts.contains("drawer | " + names(asset, "side").get(1)));
            assertTrue(current(main) instanceof ErrorFragment);
        } finally {
            // Restarting and reassigning base keeps the class-wide server available to later tests
            // and to the stop in the class teardown.
            base = AppRun.startApiStandIn();
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // images decode for real, as under the start command
    public void homeFeedShowsEveryKindAndAnArticleTapOpensIt() throws Exception {
        JsonObject data = get("api/rest/v5/home").getAsJsonObject("data");
        MainNavigationActivity main = start();
        RecyclerView rv = main.findViewById(R.id.homeRecyclerView);
        // A sorted set drops duplicate holder names, so the failure message lists each kind once.
        Set<String> holders = new TreeSet<>();
        // An ad that shows nothing has no height: its holder is recycled as soon as it is laid out,
        // straight into the pool with no view cache (unless it is still attached, when rows() sees it).
        rv.setItemViewCacheSize(0);
        List<String> texts = rows(main, rv, holder -> holders.add(holder.getClass().getSimpleName()));
        // The view type of an ad row is its layout id, so the pool is asked for that id.
        RecyclerView.ViewHolder recycledAd = rv.getRecycledViewPool().getRecycledView(R.layout.item_home_ad);
        if (recycledAd != null) {
            holders.add(recycledAd.getClass().getSimpleName());
        }
        // All 19 kinds must have been bound at least once, each as HomeFeed plus the kind plus
        // ViewHolder.
        for (String kind : Arrays.asList("Ad", "ArticleEmphasize", "ArticlePr", "Article", "Event", "Headline", "Instagram", "JobAd",
                "JobAdChiffre", "JobAdsFooter", "JobAdsTitle", "MostRead", "OnTour", "RackPaper", "SpecialBox", "TopTopic", "Video",
                "Weather", "WeatherStation")) {
            assertTrue(kind + " in " + holders, holders.contains("HomeFeed" + kind + "ViewHolder"));
        }
        // The jobs endpoint sits outside api/rest and answers with an array, so it is read here
        // directly instead of through get(), which expects an object.
        JsonArray jobs = JsonParser.parseString(new String(new URL(base + "jobs/widget/mobile").openStream().readAllBytes(),
                StandardCharsets.UTF_8)).getAsJsonArray();
        // The event date appears twice on screen, as day and month and as time. For example
        // 2024-05-03T18:30:00+02:00 becomes 03. Mai and 18:30 on a device in a +02:00 zone.
        String eventDate = first(data.getAsJsonArray("events"), "date");
        // The headline row shows the announcement and the headline joined by one space, so the
        // expected text is built the same way.
        for (String shown : Arrays.asList(first(data.getAsJsonArray("events"), "title"), local(eventDate, "dd. MMM"), local(eventDate, "HH:mm"), first(data.getAsJsonArray("headlines"), "headlineAnnouncement")
                + " " + first(data.getAsJsonArray("headlines"), "headline"),
                first(data.getAsJsonArray("rackpaper"), "title"), data.getAsJsonObject("toptopic").get("title").getAsString(),
                data.getAsJsonObject("weather").get("currentPreviewTitle").getAsString(), first(jobs, "company_name"))) {
            assertTrue(shown, texts.contains("home | " + shown));
        }
        // Each ad slot asks the ads SDK for its unit (the stand-in SDK answers "no fill").
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        // Collects the ad unit of every ad slot in the adapter, including slots never laid out on
        // screen.
        Set<String> units = new TreeSet<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Only positions whose view type is the ad layout id are inspected.
            if (adapter.getItemViewType(i) == R.layout.item_home_ad) {
                // A fresh holder is created and bound off-screen for each ad position.
                // executePendingBindings applies the data binding at once, so the ad view and its
                // unit exist before they are read.
                RecyclerView.ViewHolder ad = adapter.createViewHolder(rv, R.layout.item_home_ad);
                adapter.bindViewHolder(ad, i);
                DataBindingUtil.getBinding(ad.itemView).executePendingBindings();
                AdManagerAdView asked = CategoryJobsTest.findFirst(ad.itemView, AdManagerAdView.class);
                // A slot without an ad view adds none, which the expected set does not contain, so
                // every slot must carry one.
                units.add(asked == null ? "none" : asked.getAdUnitId());
            }
        }
        // Repeated units collapse in the TreeSet; the slots together must use exactly these two
        // units, no more and no fewer.
        assertEquals(new TreeSet<>(Arrays.asList("/NETWORK_CODE/stol7_default_sb", "/NETWORK_CODE/stol7_hp_mr1")), units);
        // The logo that home's config names is downloaded and shown in the toolbar.
        ImageView logo = main.findViewById(R.id.img_toolbar_logo);
        // The logo arrives asynchronously, so the test waits, with 15000 as the limit, for a
        // bitmap drawable before checking it.
        AppRun.idleUntil(() -> logo.getDrawable() instanceof BitmapDrawable, 15000);
        assertTrue(logo.getDrawable() instanceof BitmapDrawable);
        // The cache must hold the logo hash that a fresh fetch of home's config names.
        assertEquals(get("api/rest/v5/home").getAsJsonObject("config").get("appLogoHash").getAsString(), CacheService.getInstance().getAppLogoHash());
        // The decoded logo bitmap is expected to be 120 pixels wide.
        assertEquals(120, ((BitmapDrawable) logo.getDrawable()).getBitmap().getWidth());

        // The first article row's inner layout carries the ArticlePreviewItem as its tag and is
        // the view that takes the click.
        View row = at(rv, firstOf(rv, HomeFeedArticleViewHolder.class)).itemView.findViewById(R.id.layout_item);
        ArticlePreviewItem tapped = (ArticlePreviewItem) row.getTag(R.id.rv_item_content);
        row.performClick();
        AppRun.idleUntil(() -> current(main) instanceof DetailWebFragment, 15000);
        // The tapped url must occur in the served articles array. The search is on Gson's compact
        // text form, with no spaces around the colon.
        assertTrue(data.getAsJsonArray("articles").toString().contains("\"url\":\"" + tapped.getUrl() + "\""));
        // The detail screen's params must carry the same url as the tapped item.
        assertEquals(tapped.getUrl(), ((ArticlePreviewItem) ((DetailWebFragment) current(main)).getViewModel().params.get()).getUrl());
    }

    /**
     * Most-read, video, special box and top-topic links must each open a fragment inside the app
     * and never start another activity.
     */
    @Test
    public void linksOnThePortalsHostOpenInTheApp() throws Exception {
        MainNavigationActivity main = start();
        assertTrue(tap(main, MostreadItem.class) instanceof DetailWebFragment);
        assertTrue(tap(main, VideosItem.class) instanceof DetailWebFragment);
        Fragment special = tap(main, SpecialBox.class);
        // The special box must open a single category at this path.
        assertEquals("/spezial/wahl-2024", ((SingleCategoryFragment) special).getViewModel().params.get().getUrl());
        RecyclerView rv = home(main);
        // The top topic's main image is the view that takes the click.
        at(rv, firstOf(rv, HomeFeedTopTopicViewHolder.class)).itemView.findViewById(R.id.main_image).performClick();
        AppRun.idleUntil(() -> current(main) instanceof SingleCategoryFragment, 15000);
        String tag = get("api/rest/v5/home").getAsJsonObject("data").getAsJsonObject("toptopic").get("title").getAsString();
        // The expected path drops the title's first character. A title of #Wahl would give
        // /tag/Wahl.
        assertEquals("/tag/" + tag.substring(1), ((SingleCategoryFragment) current(main)).getViewModel().params.get().getUrl());
        // After all the taps, Robolectric has recorded no started activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Back on the home feed, taps the first view that carries an item of that type; the screen it opens. */
    static Fragment tap(MainNavigationActivity main, Class<?> type) throws Exception {
        // Returns to the home feed first, so each call starts from the same list whatever the
        // previous tap opened.
        RecyclerView rv = home(main);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = at(rv, i);
            // Rows without a holder are skipped, and the search goes into the holder's view tree
            // for a clickable view tagged with that type.
            View tagged = holder == null ? null : tagged(holder.itemView, type);
            if (tagged != null) {
                tagged.performClick();
                // Waits, with 15000 as the limit, for any fragment other than the home feed.
                AppRun.idleUntil(() -> !(current(main) instanceof HomeFeedFragment), 15000);
                // The message names the item type, so a failure shows which kind of link left the
                // app.
                assertNull(type.getSimpleName(), shadowOf(main).getNextStartedActivity());
                return current(main);
            }
        }
        throw new AssertionError("No " + type.getSimpleName() + " on the home feed");
    }

    /** Goes back to the home feed; its list. */
    static RecyclerView home(MainNavigationActivity main) throws Exception {
        // Pops one back step per pass until the home feed shows; the back stack must lead there
        // for the loop to end.
        while (!(current(main) instanceof HomeFeedFragment)) {
            main.onBackPressed();
            AppRun.idleUntil(() -> true, 0);
        }
        RecyclerView rv = main.findViewById(R.id.homeRecyclerView);
        // The feed may be rebuilt after popping back, so the test waits until its adapter has rows
        // again.
        AppRun.idleUntil(() -> rv.getAdapter().getItemCount() > 0, 15000);
        return rv;
    }

    /**
     * The jobs widget row must become an error row while the articles still load.
     */
    @Test
    public void aFailedJobsWidgetShowsItsErrorRow() throws Exception {
        // A stand-in whose store holds no jobs: its jobs widget fails while the rest of the feed loads.
        Path root = Files.createTempDirectory("stol-no-jobs");
        // The store is read from a path relative to the working directory; only its jobs key is
        // removed before the copy is written.
        Path store = Paths.get("stubs/com/draberix/stol_mobile/stub/api/store.json");
        JsonObject content = JsonParser.parseString(new String(Files.readAllBytes(store), StandardCharsets.UTF_8)).getAsJsonObject();
        content.remove("jobs");
        Files.createDirectories(root.resolve(store).getParent());
        Files.write(root.resolve(store), content.toString().getBytes(StandardCharsets.UTF_8));
        // Every file the server serves, plus the bundled menu, is copied to the same relative path
        // under the temp root. The second server then sees the same data except the jobs.
        List<String> files = new ArrayList<>(StolApiServer.FILES.values());
        files.add("src/main/assets/menu.json");
        for (String file : files) {
            Files.createDirectories(root.resolve(file).getParent());
            Files.copy(Paths.get(file), root.resolve(file));
        }
        // The second server is started with 0, and its actual port is then read back with
        // getPort().
        StolApiServer noJobs = new StolApiServer(root).start(0);
        // The property must be set before start() so the activity's API calls go to the second
        // server.
        System.setProperty(IApiService.SERVER_URL_PROPERTY, "http://127.0.0.1:" + noJobs.getPort() + "/");
        try {
            MainNavigationActivity main = start();
            Set<String> holders = new TreeSet<>();
            rows(main, main.findViewById(R.id.homeRecyclerView), holder -> holders.add(holder.getClass().getSimpleName()));
            // The error row is present, no job row appears, and ordinary article rows still
            // render.
            assertTrue(holders.toString(), holders.contains("HomeFeedJobAdsErrorViewHolder"));
            assertFalse(holders.toString(), holders.contains("HomeFeedJobAdViewHolder"));
            assertTrue(holders.toString(), holders.contains("HomeFeedArticleViewHolder"));
        } finally {
            // Stops the second server and points the property back at base, so the class's other
            // tests use the shared server again.
            noJobs.stop();
            System.setProperty(IApiService.SERVER_URL_PROPERTY, base);
        }
    }
}
