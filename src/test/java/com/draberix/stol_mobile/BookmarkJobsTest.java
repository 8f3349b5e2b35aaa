/*
 * Signs a user in through the drawer with a token set on PianoId, then drives the bookmarks screen
 * and an open article's share and bookmark icons. It checks the screen texts, the drawable
 * resource ids and the bookmark set in CacheService. The helpers are static so other tests can
 * reuse them, as AroundMeAndSearchJobsTest does with signedIn. Each change goes through a
 * confirmation or loading dialog, and each step waits with AppRun.idleUntil before it asserts.
 */
package com.draberix.stol_mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;
import com.draberix.stol_mobile.view.activities.MainNavigationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import io.piano.android.id.PianoId;
import io.piano.android.id.models.PianoIdToken;

/**
 * Bookmarks of a signed-in subscriber (store.json's test-token-plus): the list with remove one and
 * remove all, and the bookmark and share icons of an open article.
 */
@RunWith(RobolectricTestRunner.class)
public class BookmarkJobsTest extends JobTest {
    @Test
    public void subscriberListsRemovesOneAndRemovesAllBookmarks() throws Exception {
        MainNavigationActivity main = signedIn("test-token-plus", "plus@example.org");
        clickDrawer(main, "Lesezeichen");
        // The wait gives the bookmarks request time to finish before either title is checked.
        AppRun.idleUntil(() -> shows(main, BOOKMARKED_1001), 20000);
        assertTrue(shows(main, BOOKMARKED_1002));

        // long-press removes one (user/bookmarks/delete), after the confirmation
        View row = find(main.findViewById(R.id.categoryRecyclerView), BOOKMARKED_1002);
        // The search climbs from the text view to the enclosing row, because the long-press is
        // performed on the layout_item row.
        while (row.getId() != R.id.layout_item) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        confirm();
        AppRun.idleUntil(() -> !shows(main, BOOKMARKED_1002) && shows(main, BOOKMARKED_1001), 20000);
        assertTrue(shows(main, BOOKMARKED_1001));

        // "Alle entfernen" removes the rest (user/bookmarks/delete-all)
        main.findViewById(R.id.btn_remove_all_bookmarks).performClick();
        confirm();
        String none = main.getString(R.string.no_bookmarks_set);
        // The wait needs both the empty-list text and the absence of the last title, so it does
        // not end while the old row is still shown.
        AppRun.idleUntil(() -> shows(main, none) && !shows(main, BOOKMARKED_1001), 20000);
        assertFalse(shows(main, BOOKMARKED_1001));
        // The cached bookmarks must also be empty, not only the screen.
        assertTrue(StolApp.getApp().getCacheService().getBookmarks().isEmpty());
    }

    @Test
    public void openArticleIsSharedAndBookmarked() throws Exception {
        MainNavigationActivity main = signedIn("test-token-plus", "plus@example.org");
        View item = tapped(main.findViewById(R.id.homeRecyclerView));
        String path = ((ArticlePreviewItem) item.getTag(R.id.rv_item_content)).getUrl();
        item.performClick();
        View share = main.findViewById(R.id.img_toolbar_share);
        ImageView bookmark = main.findViewById(R.id.img_bookmark);
        AppRun.idleUntil(() -> share.getVisibility() == View.VISIBLE, 20000);
        assertEquals(View.VISIBLE, bookmark.getVisibility());
        // The shadow reports the resource the drawable was created from, which is how the icon
        // state is compared.
        assertEquals(R.drawable.ic_bookmark_empty, shadowOf(bookmark.getDrawable()).getCreatedFromResId());

        share.performClick();
        // Share starts a chooser that wraps the actual send intent.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the site's origin followed by the article's path.
        assertEquals("https://www.newsportal.example" + path, send.getStringExtra(Intent.EXTRA_TEXT));

        // user/bookmarks/add: the server's list replaces the cached one, and the icon follows it
        bookmark.performClick();
        AppRun.idleUntil(() -> shadowOf(bookmark.getDrawable()).getCreatedFromResId() == R.drawable.ic_bookmark, 20000);
        assertTrue(StolApp.getApp().getCacheService().getBookmarks().contains(path));
        assertEquals(R.drawable.ic_bookmark, shadowOf(bookmark.getDrawable()).getCreatedFromResId());

        // With the API down the change fails: the loading dialog goes away and the bookmark stays.
        AppRun.stopApi();
        try {
            bookmark.performClick();
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            AppRun.idleUntil(() -> !loading.isShowing(), 20000);
            assertFalse(loading.isShowing());
            assertEquals(R.drawable.ic_bookmark, shadowOf(bookmark.getDrawable()).getCreatedFromResId());
        } finally {
            AppRun.startApiStandIn();
        }
    }

    /** The first view of the list that carries an article to open. */
    static View tapped(View v) {
        // A depth-first search returns the first match in child order, and only views with a click
        // listener count, so a tag alone is not enough.
        if (v.getTag(R.id.rv_item_content) instanceof ArticlePreviewItem && v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = tapped(((ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Titles of the articles test-token-plus has bookmarked in store.json. */
    static final String BOOKMARKED_1001 = "Bruneck: Betriebe melden Rekordsaison (2)";
    static final String BOOKMARKED_1002 = "Welt: Mannschaft gewinnt Derby (3)";

    /** Starts the app and signs in through the drawer, the stand-in sign-in handing in the token. */
    static MainNavigationActivity signedIn(String token, String email) throws Exception {
        MainNavigationActivity main = AppRun.launchToHomeFeed();
        // The token is set before the drawer click, so the sign-in started by "Anmelden" returns
        // it.
        PianoId.setTestSignInToken(token(token));
        clickDrawer(main, "Anmelden");
        AppRun.idleUntil(() -> email.equals(StolApp.getApp().getCacheService().getUserEmail()), 20000);
        return main;
    }

    /** A Piano ID token for a store.json user, valid for 60 days. */
    static PianoIdToken token(String accessToken) {
        // The expiry is in seconds: milliseconds / 1000 plus 86400 × 60 = 5,184,000 seconds, which
        // is 60 days.
        return new PianoIdToken(accessToken, "refresh", Map.of("exp", System.currentTimeMillis() / 1000 + 86400 * 60));
    }

    static boolean shows(MainNavigationActivity main, String text) {
        // Screen texts have the form "area | text", and the endsWith check matches the text in any
        // area.
        return AppRun.screenTexts(main).stream().anyMatch(t -> t.endsWith("| " + text));
    }

    static void confirm() throws Exception {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the app idle briefly after the click before the caller checks.
        AppRun.idleUntil(() -> true, 300);
    }

    static boolean drawerShows(MainNavigationActivity main, String text) {
        // Unlike shows, this needs an exact match in the drawer area.
        return AppRun.screenTexts(main).contains("drawer | " + text);
    }
}
