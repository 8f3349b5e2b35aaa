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

import androidx.recyclerview.widget.RecyclerView;

import com.draberix.stol_mobile.services.cache.CacheService;
import com.draberix.stol_mobile.view.activities.GeoPopupDialogActivity;
import com.draberix.stol_mobile.view.activities.MainNavigationActivity;
import com.draberix.stol_mobile.view.fragments.NotificationFragment;
import com.draberix.stol_mobile.view.fragments.SettingsFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import io.piano.android.id.PianoId;
import io.piano.android.id.models.PianoIdToken;

/** The notifications list with the toolbar's push toggle, and the settings screen from the menu footer. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsAndSettingsJobsTest {
    private static String base;

    @BeforeClass
    public static void startApi() throws Exception {
        base = AppRun.startApiStandIn();
    }

    @AfterClass
    public static void stopApi() {
        AppRun.stopApi();
    }

    @Test
    public void notificationsFromTheMenuAndThePushToggleInTheToolbar() throws Exception {
        MainNavigationActivity main = AppRun.launchToHomeFeed();
        click(main, "Wichtige Meldungen");
        AppRun.idleUntil(() -> AppRun.hasItems(main, R.id.categoryRecyclerView), 15000);
        assertTrue(current(main) instanceof NotificationFragment);
        JsonObject served = get("api/rest/v2/important-articles");
        List<String> texts = AppRun.screenTexts(main);
        assertTrue(texts.toString(), texts.contains("screen | " + served.getAsJsonObject("meta").get("title").getAsString()));
        assertTrue(texts.toString(), texts.contains("screen | "
                + served.getAsJsonObject("data").getAsJsonArray("articles").get(0).getAsJsonObject().get("title").getAsString()));

        View bell = main.findViewById(R.id.img_notification_status);
        assertEquals(View.VISIBLE, bell.getVisibility());
        assertEquals("Benachrichtigungen aktiv", bell.getContentDescription());
        bell.performClick();
        AppRun.idleUntil(() -> false, 300);
        assertFalse(CacheService.getInstance().isPushNotificationsEnabled());
        assertEquals("Benachrichtigungen inaktiv", bell.getContentDescription());
    }

    @Test
    public void settingsFromTheMenuFooter() throws Exception {
        MainNavigationActivity main = AppRun.launchToHomeFeed();
        click(main, "Einstellungen");
        AppRun.idleUntil(() -> current(main) instanceof SettingsFragment, 15000);
        assertEquals(View.GONE, main.findViewById(R.id.settings_admin_section).getVisibility());

        Switch push = main.findViewById(R.id.settings_push_notifications_switch);
        assertTrue(push.isChecked());
        push.performClick();
        assertFalse(CacheService.getInstance().isPushNotificationsEnabled());

        SeekBar fontSize = main.findViewById(R.id.setting_font_size_seekbar);
        fontSize.setProgress(-2);
        assertEquals(-2, CacheService.getInstance().getFontSizeSetting());

        assertEquals("Gemeinde wählen", ((TextView) main.findViewById(R.id.settings_my_community)).getText().toString());
        main.findViewById(R.id.settings_my_community).performClick();
        AppRun.idleUntil(() -> false, 300);
        Intent community = shadowOf(main).getNextStartedActivity();
        assertEquals(GeoPopupDialogActivity.class.getName(), community.getComponent().getClassName());
        assertEquals("community", community.getStringExtra("type"));

        // The consent button opens the privacy manager, whose end the consent stand-in reports at once.
        long consentsDone = consentsDone();
        main.findViewById(R.id.settings_gdpr_btn).performClick();
        AppRun.idleUntil(() -> consentsDone() > consentsDone, 5000);
        assertEquals(consentsDone + 1, consentsDone());

        main.findViewById(R.id.settings_contacts_btn).performClick();
        AppRun.idleUntil(() -> false, 300);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@newsapp.example", mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("App-Version: "));
    }

    private static long consentsDone() {
        return ShadowLog.getLogsForTag("sourcepoint").stream().filter(l -> l.msg.startsWith("onSpFinished")).count();
    }

    @Test
    public void adminSwitchesShowOnlyForAnAdminUser() throws Exception {
        PianoId.setTestSignInToken(new PianoIdToken("test-token-admin", "refresh",
                Collections.singletonMap("exp", System.currentTimeMillis() / 1000 + 86400 * 60)));
        MainNavigationActivity main = AppRun.launchToHomeFeed();
        click(main, "Anmelden");
        AppRun.idleUntil(() -> CacheService.getInstance().getUser() != null, 20000);
        click(main, "Einstellungen");
        AppRun.idleUntil(() -> current(main) instanceof SettingsFragment, 15000);
        assertEquals(View.VISIBLE, main.findViewById(R.id.settings_admin_section).getVisibility());
        Switch testApi = main.findViewById(R.id.settings_admin_test_api_switch);
        testApi.performClick();
        assertTrue(CacheService.getInstance().isAdminTestApiEnabled());
    }

    private static Object current(MainNavigationActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.root_fragment_layout);
    }


    /** Clicks the drawer row that shows the text, scrolling the drawer to it. */
    private static void click(MainNavigationActivity main, String text) throws Exception {
        RecyclerView drawer = main.findViewById(R.id.left_drawer);
        for (int i = 0; i < drawer.getAdapter().getItemCount(); i++) {
            drawer.scrollToPosition(i);
            AppRun.idleUntil(() -> true, 50);
            RecyclerView.ViewHolder row = drawer.findViewHolderForAdapterPosition(i);
            if (row != null && AppRun.screenTexts(main).contains("drawer | " + text) && shows(row.itemView, text)) {
                row.itemView.performClick();
                AppRun.idleUntil(() -> true, 200);
                return;
            }
        }
        throw new AssertionError("No drawer row shows " + text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static JsonObject get(String path) throws Exception {
        try (InputStream in = new URL(base + path).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
