/*
 * Robolectric tests drive the main activity through sign-in, sign-out and the paywall, with both
 * Piano shadows from PianoExperienceOfTheTest installed. instrumentedPackages lets those shadows
 * take effect on Composer's classes. Helpers from BookmarkJobsTest, AppRun and the JobTest base
 * sign in, wait on the main looper and click drawer entries. The second test sets the shadow's
 * template before launch, so that the bookmark entry leads to a modal experience.
 */
package com.draberix.stol_mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.draberix.stol_mobile.services.cache.CacheService;
import com.draberix.stol_mobile.view.activities.MainNavigationActivity;
import com.draberix.stol_mobile.view.fragments.HomeFeedFragment;

import io.piano.android.composer.model.DisplayMode;
import io.piano.android.composer.model.events.ShowTemplate;
import io.piano.android.id.PianoId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** Sign-in and sign-out through the drawer, the paywall and the purchase that stays unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "io.piano.android.composer",
        shadows = {PianoExperienceOfTheTest.ComposerAnswering.class, PianoExperienceOfTheTest.TemplateShown.class})
public class SignInAndPaywallJobsTest extends JobTest {
    @Test
    public void signInLoadsTheUserAndSignOutForgetsIt() throws Exception {
        MainNavigationActivity main = BookmarkJobsTest.signedIn("test-token-anna", "anna@example.org");
        CacheService cache = CacheService.getInstance();
        // The sign-out label carries the e-mail only once the user is known, so waiting for it
        // also gives the cached bookmarks time to arrive before the check below.
        AppRun.idleUntil(() -> BookmarkJobsTest.shows(main, "Abmelden (anna@example.org)"), 15000);
        assertTrue(BookmarkJobsTest.shows(main, "Abmelden (anna@example.org)"));
        assertEquals("/artikel/politik/1000", String.join(",", cache.getBookmarks()));

        clickDrawer(main, "Abmelden (anna@example.org)");
        // Sign-out asks for confirmation first. The token and user are checked only after confirm
        // accepts it.
        BookmarkJobsTest.confirm();
        AppRun.idleUntil(() -> BookmarkJobsTest.shows(main, "Anmelden"), 15000);
        assertTrue(BookmarkJobsTest.shows(main, "Anmelden"));
        assertFalse(cache.hasAuthToken());
        assertNull(cache.getUser());
    }

    @Test
    public void withoutSignInThePaywallRunsAndAPurchaseStaysUnpaid() throws Exception {
        // With a null test token, a sign-in started here ends without one, which the first buy
        // attempt below relies on.
        PianoId.setTestSignInToken(null);
        // This is set before launch, so the experience that the bookmark entry triggers answers
        // with a modal template.
        PianoExperienceOfTheTest.template = new ShowTemplate(DisplayMode.MODAL, null);
        MainNavigationActivity main = AppRun.launchToHomeFeed();
        clickDrawer(main, "Lesezeichen");
        // Signed out, the bookmark entry leaves the home feed in place and instead logs a Piano
        // experience run with the bookmark tag.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.root_fragment_layout) instanceof HomeFeedFragment);
        assertTrue(ShadowLog.getLogsForTag("MainNavigationActivity").stream()
                .anyMatch(l -> l.msg.equals("pianoComposerExperienceExecute tag=bookmark; currentUrl=null")));

        // The paywall template's "buy" asks for sign-in first; the sign-in left without a token buys nothing.
        AppRun.idleUntil(() -> PianoExperienceOfTheTest.shownTemplate != null, 15000);
        PianoExperienceOfTheTest.shownTemplate.customEvent("{\"eventName\":\"buy.stol.plus.premium\"}");
        // A condition that never holds just idles the full second, giving the tokenless sign-in
        // time to finish.
        AppRun.idleUntil(() -> false, 1000);
        CacheService cache = CacheService.getInstance();
        assertFalse(cache.hasAuthToken());

        // Signed in, the purchase goes on to the billing client, whose setup fails here.
        PianoId.setTestSignInToken(BookmarkJobsTest.token("test-token-anna"));
        PianoExperienceOfTheTest.shownTemplate.customEvent("{\"eventName\":\"buy.stol.plus.premium\"}");
        // The e-mail wait comes first because the second buy signs in before billing starts. The
        // billing log is awaited only after that.
        AppRun.idleUntil(() -> "anna@example.org".equals(cache.getUserEmail()), 15000);
        AppRun.idleUntil(() -> !ShadowLog.getLogsForTag("playStoreBilling").isEmpty(), 15000);
        // The first billing log line carries the setup's response code, which is expected to be
        // BILLING_UNAVAILABLE under Robolectric.
        assertEquals("onBillingSetupFinished - RESPONSE Code = " + BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
                ShadowLog.getLogsForTag("playStoreBilling").get(0).msg);
        assertFalse(cache.getUserHasSubscription());
    }
}
