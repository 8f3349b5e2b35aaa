/*
 * Exercises the notifications list, the toolbar's push toggle, the settings screen opened from the
 * drawer footer, and the admin section after sign-in. Each test launches to the home feed and
 * navigates through the drawer. Results are checked through CacheService values, view visibility
 * and content descriptions, and intents recorded by Robolectric's activity shadow.
 */
package com.draberix.stol_mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.draberix.stol_mobile.services.cache.CacheService;
import com.draberix.stol_mobile.view.activities.GeoPopupDialogActivity;
import com.draberix.stol_mobile.view.activities.MainNavigationActivity;
import com.draberix.stol_mobile.view.fragments.NotificationFragment;
import com.draberix.stol_mobile.view.fragments.SettingsFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.List;

import io.piano.android.id.PianoId;
import io.piano.android.id.models.PianoIdToken;

/** The notifications list with the toolbar's push toggle, and the settings screen from the menu footer. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsAndSettingsJobsTest extends JobTest {

    @Test
    public void notificationsFromTheMenuAndThePushToggleInTheToolbar() throws Exception {
        MainNavigationActivity main = AppRun.launchToHomeFeed();
        // The drawer row opens the important-articles list; the wait ends once the category list
        // has items.
        clickDrawer(main, "Wichtige Meldungen");
        AppRun.idleUntil(() -> AppRun.hasItems(main, R.id.categoryRecyclerView), 15000);
        assertTrue(current(main) instanceof NotificationFragment);
        JsonObject served = get("api/rest/v2/important-articles");
        List<String> texts = AppRun.screenTexts(main);
        // Both the screen title from meta and the first article's title must appear on screen.
        assertTrue(texts.toString(), texts.contains("screen | " + served.getAsJsonObject("meta").get("title").getAsString()));
        assertTrue(texts.toString(), texts.contains("screen | "
                + served.getAsJsonObject("data").getAsJsonArray("articles").get(0).getAsJsonObject().get("title").getAsString()));

        // The bell shows and is described as active at first. One click must turn push off in the
        // cache and change its description.
        View bell = main.findViewById(R.id.img_notification_status);
        assertEquals(View.VISIBLE, bell.getVisibility());
        assertEquals("Benachrichtigungen aktiv", bell.getContentDescription());
        bell.performClick();
        // The condition is never true, so this simply idles for the whole 300 limit and lets
        // posted work finish.
        AppRun.idleUntil(() -> false, 300);
        assertFalse(CacheService.getInstance().isPushNotificationsEnabled());
        assertEquals("Benachrichtigungen inaktiv", bell.getContentDescription());
    }

    @Test
    public void settingsFromTheMenuFooter() throws Exception {
        MainNavigationActivity main = AppRun.launchToHomeFeed();
        clickDrawer(main, "Einstellungen");
        AppRun.idleUntil(() -> current(main) instanceof SettingsFragment, 15000);
        // Without a signed-in admin the admin section stays hidden.
        assertEquals(View.GONE, main.findViewById(R.id.settings_admin_section).getVisibility());

        Switch push = main.findViewById(R.id.settings_push_notifications_switch);
        // Push starts enabled; the click writes the off value to the cache at once, without
        // idling.
        assertTrue(push.isChecked());
        push.performClick();
        assertFalse(CacheService.getInstance().isPushNotificationsEnabled());

        SeekBar fontSize = main.findViewById(R.id.setting_font_size_seekbar);
        // ProgressBar clamps progress to its range, so -2 reaching the cache means the bar's
        // minimum is -2 or lower.
        fontSize.setProgress(-2);
        assertEquals(-2, CacheService.getInstance().getFontSizeSetting());

        assertEquals("Gemeinde wählen", ((TextView) main.findViewById(R.id.settings_my_community)).getText().toString());
        // The community row starts the geo dialog activity with type set to community, read back
        // from the shadow's started intents.
        main.findViewById(R.id.settings_my_community).performClick();
        AppRun.idleUntil(() -> false, 300);
        Intent community = shadowOf(main).getNextStartedActivity();
        assertEquals(GeoPopupDialogActivity.class.getName(), community.getComponent().getClassName());
        assertEquals("community", community.getStringExtra("type"));

        // The consent button opens the privacy manager, whose end the consent stand-in reports at once.
        long consentsDone = consentsDone();
        // The finish count is taken before the click, and exactly one more finish entry must
        // follow within 5000.
        main.findViewById(R.id.settings_gdpr_btn).performClick();
        AppRun.idleUntil(() -> consentsDone() > consentsDone, 5000);
        assertEquals(consentsDone + 1, consentsDone());

        // The contact button starts a chooser whose wrapped intent is a SENDTO mail with a mailto
        // address and a body holding the app version line.
        main.findViewById(R.id.settings_contacts_btn).performClick();
        AppRun.idleUntil(() -> false, 300);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@newsapp.example", mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("App-Version: "));
    }

    /**
     * Counts, across the whole run, log entries under that tag whose message starts with
     * onSpFinished; callers compare counts taken before and after an action.
     */
    private static long consentsDone() {
        return ShadowLog.getLogsForTag("sourcepoint").stream().filter(l -> l.msg.startsWith("onSpFinished")).count();
    }

    /**
     * Only after signing in with an admin token does the admin section show, and each of its
     * switches saves on click.
     */
    @Test
    public void adminSwitchesShowOnlyForAnAdminUser() throws Exception {
        // The token's exp claim is now in seconds plus 86400 times 60, which is 5184000 seconds or
        // 60 days ahead.
        PianoId.setTestSignInToken(new PianoIdToken("test-token-admin", "refresh",
                Collections.singletonMap("exp", System.currentTimeMillis() / 1000 + 86400 * 60)));
        MainNavigationActivity main = AppRun.launchToHomeFeed();
        // The sign-in row uses the test token; the test then waits, with 20000 as the limit, for
        // the cache to hold a user.
        clickDrawer(main, "Anmelden");
        AppRun.idleUntil(() -> CacheService.getInstance().getUser() != null, 20000);
        clickDrawer(main, "Einstellungen");
        AppRun.idleUntil(() -> current(main) instanceof SettingsFragment, 15000);
        assertEquals(View.VISIBLE, main.findViewById(R.id.settings_admin_section).getVisibility());
        // The Ad Inspector makes this device a test device by its ANDROID_ID; the switches after it still save.
        main.findViewById(R.id.settings_admin_ad_inspector_switch).performClick();
        // The ad inspector click must save its flag before the test API switch is used.
        assertTrue(CacheService.getInstance().isAdminAdInspectorIconTapEnabled());
        Switch testApi = main.findViewById(R.id.settings_admin_test_api_switch);
        // Two clicks on the test API switch turn the flag on and then off, and each click is saved
        // to the cache at once.
        testApi.performClick();
        assertTrue(CacheService.getInstance().isAdminTestApiEnabled());
        testApi.performClick();
        assertFalse(CacheService.getInstance().isAdminTestApiEnabled());
    }
}
