/*
 * Opens the article page in two ways, by tapping a home feed item and by broadcasting
 * ACTION_NAVIGATION_WEB, and checks the HTML that DetailWebFragment hands to its WebView through
 * loadDataWithBaseURL. The second test passes custom-scheme and web links to the page's
 * WebViewClient through follow. follow returns the next started activity, or null when the link
 * opened a fragment instead. The webView field keeps the WebView that follow uses between calls,
 * and it is reset after the page is loaded again so that the next call looks it up afresh. loaded
 * waits until the top fragment is a detail page whose WebView has data.
 */
package com.draberix.stol_mobile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;
import com.draberix.stol_mobile.services.cache.CacheService;
import com.draberix.stol_mobile.view.activities.GalleryActivity;
import com.draberix.stol_mobile.view.activities.MainNavigationActivity;
import com.draberix.stol_mobile.view.activities.YoutubePlayerActivity;
import com.draberix.stol_mobile.view.fragments.DetailWebFragment;
import com.draberix.stol_mobile.view.fragments.SingleCategoryFragment;
import com.draberix.stol_mobile.view.video.VideoPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

/** The article page, opened from a list or by ACTION_NAVIGATION_WEB, and its links. */
@RunWith(RobolectricTestRunner.class)
public class ArticleJobsTest extends JobTest {
    /**
     * JUnit creates a new instance for each test, so this starts out null in every test.
     */
    private WebView webView;

    @Test
    public void tapInHomeFeedOpensArticlePageBuiltFromDownloadedScriptsAndJson() throws Exception {
        MainNavigationActivity main = AppRun.launchToHomeFeed();
        // Home's config names the page's three scripts; the app downloads them and the page includes them.
        SharedPreferences prefs = CacheService.getInstance().getSharedPreferences();
        // These preference keys are expected to hold the paths of the downloaded scripts; the page
        // is built from them, so the tap waits until all three are stored.
        List<String> scripts = Arrays.asList("appReactManifestJsHashPath", "appReactVendorJsHashPath", "appReactArticleJsHashPath");
        AppRun.idleUntil(() -> scripts.stream().allMatch(prefs::contains), 15000);
        assertTrue(scripts.stream().allMatch(prefs::contains));
        View item = tagged(main.findViewById(R.id.homeRecyclerView), ArticlePreviewItem.class);
        ArticlePreviewItem article = (ArticlePreviewItem) item.getTag(R.id.rv_item_content);
        item.performClick();
        ShadowWebView.LoadDataWithBaseURL page = loaded(main);

        // The base URL begins with the article's full URL, so relative links in the page resolve
        // against the article.
        assertTrue(page.baseUrl, page.baseUrl.startsWith(article.getFullUrl()));
        assertTrue(page.baseUrl.startsWith("https://www.newsportal.example/artikel/"));
        assertTrue(page.data.contains("window.athesia_react.path = '" + article.getUrl() + "'"));
        assertTrue(page.data.contains("window.athesia_react.state = {"));
        assertTrue(page.data.contains("\"title\":\"" + article.getTitle() + "\""));
        for (String script : scripts) {
            // Each script is included as a file URI of the path saved in preferences, so the page
            // loads the downloaded copy.
            assertTrue(script, page.data.contains("<script src=\"" + new File(prefs.getString(script, null)).toURI() + "\"></script>"));
        }
        // The downloaded article script must equal the bundled asset byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("src/main/assets/detail/athesia_react.article.js")),
                Files.readAllBytes(Paths.get(prefs.getString("appReactArticleJsHashPath", null))));
        // No placeholder marker may be left in the finished page.
        assertFalse(page.data.contains("#PRELOAD_"));

        // A screen opened over the page and left with Back: the page's view is built again and loads the page again.
        WebView first = main.findViewById(R.id.webview);
        clickDrawer(main, "Einstellungen");
        main.onBackPressed();
        // The rebuilt view loads the same HTML as the first time.
        assertEquals(page.data, loaded(main).data);
        assertNotSame(first, main.findViewById(R.id.webview));
    }

    @Test
    public void pageLinksReachTheirScreens() throws Exception {
        MainNavigationActivity main = AppRun.launchToHomeFeed();
        String articleUrl = "https://www.newsportal.example/artikel/politik/1000";
        Intent open = new Intent("com.draberix.stol.ACTION_NAVIGATION_WEB");
        open.putExtra("com.draberix.stol.DATA.URL_CONTENT", articleUrl);
        // The broadcast goes through LocalBroadcastManager, so only receivers in the app's own
        // process get it.
        LocalBroadcastManager.getInstance(main).sendBroadcast(open);
        ShadowWebView.LoadDataWithBaseURL page = loaded(main);
        // Opened by url alone: no article JSON, the scripts start without a state.
        assertFalse(page.data.contains("athesia_react.state ="));

        // For video-jw links the segment after the scheme sets the ads flag and the rest is the
        // video URL; the article URL travels along as the referer.
        Intent video = follow(main, "video-jw://noAds/https://video.newsportal.example/1004.mp4");
        assertEquals(VideoPlayerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("https://video.newsportal.example/1004.mp4", video.getStringExtra("com.draberix.stol.DATA.URL_CONTENT"));
        // The default of true makes this assertion prove that the extra was set to false, as the
        // default of false does for the ads case below.
        assertFalse(video.getBooleanExtra("com.draberix.stol.DATA_VIDEO_ADS", true));
        assertEquals(articleUrl, video.getStringExtra("com.draberix.stol.DATA.URL_REFERER"));
        video = follow(main, "video-jw://withAds/https://video.newsportal.example/1009.mp4");
        assertEquals("https://video.newsportal.example/1009.mp4", video.getStringExtra("com.draberix.stol.DATA.URL_CONTENT"));
        assertTrue(video.getBooleanExtra("com.draberix.stol.DATA_VIDEO_ADS", false));

        // In a gallery link the last segment becomes the content and the path before it becomes
        // the base.
        Intent gallery = follow(main, "image-gallery://galerie/500/2");
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals("galerie/500", gallery.getStringExtra("com.draberix.stol.DATA.URL_BASE"));
        assertEquals("2", gallery.getStringExtra("com.draberix.stol.DATA.URL_CONTENT"));
        // A gallery link with this other first segment starts no activity.
        assertNull(follow(main, "image-gallery://fest-bozen/2"));

        Intent image = follow(main, "image-single://show?url=https%3A%2F%2Fimg.newsportal.example%2F1000.jpg&description=Landtag&copyright=Redaktion");
        assertEquals(GalleryActivity.class.getName(), image.getComponent().getClassName());
        assertEquals("https://img.newsportal.example/1000.jpg", image.getStringExtra("com.draberix.stol.DATA.URL_BASE"));
        assertEquals("Landtag - Foto: Redaktion", image.getStringExtra("com.draberix.stol.DATA_COPYRIGHT"));

        Intent youtube = follow(main, "jobad-video://play?provider=youtube&id=yt123&title=Koch");
        assertEquals(YoutubePlayerActivity.class.getName(), youtube.getComponent().getClassName());
        assertEquals("yt123", youtube.getStringExtra("com.draberix.stol.DATA.URL_CONTENT"));
        assertEquals("com.draberix.stol_mobile.view.activities.VimeoPlayerActivity",
                follow(main, "jobad-video://play?provider=vimeo&id=76979871").getComponent().getClassName());

        // External links leave the app: a web URL as ACTION_VIEW, mailto with its address as data,
        // and tel as ACTION_DIAL.
        assertEquals(Intent.ACTION_VIEW, follow(main, "https://example.org/seite").getAction());
        assertEquals("mailto:redaktion@example.org", follow(main, "mailto:redaktion@example.org").getDataString());
        assertEquals(Intent.ACTION_DIAL, follow(main, "tel:+39471000000").getAction());

        // A link to a page of the site starts no activity; it opens a SingleCategoryFragment whose
        // parameters hold the link's path.
        assertNull(follow(main, "https://www.newsportal.example/tag/schnee"));
        assertEquals("/tag/schnee", ((SingleCategoryFragment) top(main)).getViewModel().params.get().getUrl());
        // Back on the article (the tag page took its place), its category link.
        LocalBroadcastManager.getInstance(main).sendBroadcast(open);
        loaded(main);
        // The page is loaded again and may have a new WebView, so the cached one is dropped for
        // the next follow.
        webView = null;
        assertNull(follow(main, "https://www.newsportal.example/rubrik/politik"));
        assertEquals("/rubrik/politik", ((SingleCategoryFragment) top(main)).getViewModel().params.get().getUrl());
    }

    /** Hands the url to the page's WebViewClient as the WebView does on a click, and runs the app. */
    private Intent follow(MainNavigationActivity main, String url) throws Exception {
        if (webView == null) {
            webView = main.findViewById(R.id.webview);
        }
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The client must claim every URL given here, which means the app handles it instead of
        // the WebView.
        assertTrue(url, client.shouldOverrideUrlLoading(webView, url));
        // A never-true condition runs the app for 300 ms so the started activity or fragment can
        // appear.
        AppRun.idleUntil(() -> false, 300);
        // getNextStartedActivity takes the intent off the queue, so each call sees only what the
        // latest link started.
        return shadowOf(main).getNextStartedActivity();
    }

    private static ShadowWebView.LoadDataWithBaseURL loaded(MainNavigationActivity main) throws Exception {
        // The wait needs all three conditions: a detail fragment on top, its WebView present, and
        // data already loaded into it.
        AppRun.idleUntil(() -> top(main) instanceof DetailWebFragment && main.findViewById(R.id.webview) != null
                && shadowOf((WebView) main.findViewById(R.id.webview)).getLastLoadDataWithBaseURL() != null, 10000);
        return shadowOf((WebView) main.findViewById(R.id.webview)).getLastLoadDataWithBaseURL();
    }

    private static Fragment top(MainNavigationActivity main) {
        // The fragment in root_fragment_layout is the screen currently shown.
        return main.getSupportFragmentManager().findFragmentById(R.id.root_fragment_layout);
    }

}
