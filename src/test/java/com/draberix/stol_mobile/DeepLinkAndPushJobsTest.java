/*
 * Checks that the two ways an article reaches the app from outside both end on its detail screen:
 * an intent carrying the article URL as URL_CONTENT, and an ACTION_VIEW link that
 * ExternalUrlActivity receives and passes on. findNewestArticle runs once before the tests and
 * builds the article URL both tests use. openedDetail starts MainNavigationActivity with a given
 * intent, waits for a DetailWebFragment and returns it, so each test can compare its navigation
 * URL.
 */
package com.draberix.stol_mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.draberix.stol_mobile.view.activities.ExternalUrlActivity;
import com.draberix.stol_mobile.view.activities.MainNavigationActivity;
import com.draberix.stol_mobile.view.fragments.AbstractBaseFragment;
import com.draberix.stol_mobile.view.fragments.DetailWebFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** A push notification's click and a link from outside open the article they carry. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkAndPushJobsTest extends JobTest {
    private static String articleUrl;

    @BeforeClass
    public static void findNewestArticle() throws Exception {
        // The newest article of the stand-in's store, as its detail answer links it.
        try (InputStream in = new URL(base + "api/rest/v5/home").openStream()) {
            String home = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // Takes the first quoted string starting with /artikel/ from the home answer's raw
            // text, without parsing it; if there is none, assertTrue fails the setup for the whole
            // class.
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"(/artikel/[^\"]+)\"").matcher(home);
            assertTrue(m.find());
            JsonObject store = JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(
                    java.nio.file.Paths.get("stubs/com/draberix/stol_mobile/stub/api/store.json")), StandardCharsets.UTF_8)).getAsJsonObject();
            articleUrl = store.get("urlBase").getAsString() + m.group(1);
        }
    }

    private static DetailWebFragment openedDetail(Intent intent) throws Exception {
        MainNavigationActivity main = Robolectric.buildActivity(MainNavigationActivity.class, intent).setup().get();
        // Waits up to 20 seconds; the assertion after it names the fragment actually shown if the
        // wait ran out.
        AppRun.idleUntil(() -> main.getViewModel().getFragmentNavigator().actualFragment() instanceof DetailWebFragment, 20000);
        AbstractBaseFragment<?, ?> shown = main.getViewModel().getFragmentNavigator().actualFragment();
        assertTrue(String.valueOf(shown), shown instanceof DetailWebFragment);
        return (DetailWebFragment) shown;
    }

    @Test
    public void pushClickOpensTheArticleOfItsUrl() throws Exception {
        // As StolApp's notification click listener builds it from the notification's "url".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainNavigationActivity.class);
        // No action or data URI is set: the activity must act on the URL_CONTENT extra alone.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("com.draberix.stol.DATA.URL_CONTENT", articleUrl);

        // The detail screen's navigationUrl must equal the sent URL exactly.
        assertEquals(articleUrl, openedDetail(intent).getViewModel().navigationUrl.get());
    }

    @Test
    public void portalLinkOpensTheArticleAndOtherPortalPagesTheBrowser() throws Exception {
        // The manifest must route an ACTION_VIEW for an article URL to ExternalUrlActivity.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(articleUrl));
        assertEquals(ExternalUrlActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(view, 0).activityInfo.name);
        ExternalUrlActivity external = Robolectric.buildActivity(ExternalUrlActivity.class, view).setup().get();
        // ExternalUrlActivity must start the main activity during setup; that intent is then
        // passed to openedDetail, so whatever it carries is what opens the article.
        Intent next = shadowOf(external).getNextStartedActivity();
        assertEquals(MainNavigationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(articleUrl, openedDetail(next).getViewModel().navigationUrl.get());

        // A portal page that isn't an article, and the bare portal address, leave for the browser.
        for (String page : new String[]{"https://www.newsportal.example/p/impressum", "https://www.newsportal.example"}) {
            ExternalUrlActivity other = Robolectric.buildActivity(ExternalUrlActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse(page))).setup().get();
            // For these pages, the next started intent must be a plain ACTION_VIEW with the same
            // URL, not one aimed at the main activity.
            Intent browser = shadowOf(other).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals(page, browser.getDataString());
        }
    }
}
