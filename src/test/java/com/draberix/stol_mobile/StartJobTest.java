package com.draberix.stol_mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.draberix.stol_mobile.view.activities.MainNavigationActivity;
import com.draberix.stol_mobile.view.activities.SplashScreenActivity;
import com.draberix.stol_mobile.view.fragments.HomeFeedFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The start job: launcher, splash, then the main screen with the stand-in's home feed and menu. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {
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
    public void launcherLeadsToHomeFeedAndDrawerFromTheApi() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof StolApp);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        assertEquals(SplashScreenActivity.class.getName(), launcher.getComponent().getClassName());

        // The splash hands its extras on and finishes.
        launcher.putExtra("com.draberix.stol.DATA.TEST_MARKER", "from-launcher");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainNavigationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("from-launcher", next.getStringExtra("com.draberix.stol.DATA.TEST_MARKER"));
        assertTrue(splash.isFinishing());

        MainNavigationActivity main = Robolectric.buildActivity(MainNavigationActivity.class, next).setup().get();
        AppRun.idleUntil(() -> AppRun.hasItems(main, R.id.homeRecyclerView), 15000);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.root_fragment_layout) instanceof HomeFeedFragment);

        List<String> texts = AppRun.screenTexts(main);
        assertTrue(texts.toString(), shows(texts, "home", strings(get("api/rest/v5/home"))));
        assertTrue(texts.toString(), shows(texts, "drawer", strings(get("api/rest/v2/menu"))));
    }

    private static boolean shows(List<String> texts, String region, Set<String> served) {
        for (String line : texts) {
            if (line.startsWith(region + " | ") && served.contains(line.substring(region.length() + 3))) {
                return true;
            }
        }
        return false;
    }

    private static JsonElement get(String path) throws Exception {
        try (InputStream in = new URL(base + path).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Every string value in the JSON, trimmed. */
    private static Set<String> strings(JsonElement json) {
        Set<String> out = new HashSet<>();
        if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isString()) {
            out.add(json.getAsString().trim());
        } else if (json.isJsonArray()) {
            json.getAsJsonArray().forEach(e -> out.addAll(strings(e)));
        } else if (json.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                out.addAll(strings(e.getValue()));
            }
        }
        return out;
    }
}
