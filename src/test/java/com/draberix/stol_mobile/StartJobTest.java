package com.draberix.stol_mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.draberix.stol_mobile.view.activities.MainNavigationActivity;
import com.draberix.stol_mobile.view.activities.SplashScreenActivity;
import com.draberix.stol_mobile.view.fragments.HomeFeedFragment;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The start job: launcher, splash, then the main screen with the stand-in's home feed and menu. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest extends JobTest {

    @Test
    public void launcherLeadsToHomeFeedAndDrawerFromTheApi() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof StolApp);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        assertEquals(SplashScreenActivity.class.getName(), launcher.getComponent().getClassName());

        // The splash hands its extras on and finishes.
        launcher.putExtra("com.draberix.stol.DATA.TEST_MARKER", "from-launcher");
        // setup runs the activity through create, start and resume, so the splash has already
        // started its successor by the time it returns.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainNavigationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("from-launcher", next.getStringExtra("com.draberix.stol.DATA.TEST_MARKER"));
        assertTrue(splash.isFinishing());

        MainNavigationActivity main = Robolectric.buildActivity(MainNavigationActivity.class, next).setup().get();
        // The feed loads asynchronously. Waiting for list items keeps the fragment and text checks
        // from seeing an empty screen.
        AppRun.idleUntil(() -> AppRun.hasItems(main, R.id.homeRecyclerView), 15000);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.root_fragment_layout) instanceof HomeFeedFragment);

        List<String> texts = AppRun.screenTexts(main);
        // The whole text list is the failure message, so a failure shows what was on screen. One
        // matching line per region is enough.
        assertTrue(texts.toString(), shows(texts, "home", strings(get("api/rest/v5/home"))));
        assertTrue(texts.toString(), shows(texts, "drawer", strings(get("api/rest/v2/menu"))));
    }

    /**
     * Lines are expected as region, then " | ", then the text. For region home the prefix is "home
     * | ", so the text starts at 4 + 3 = 7. The method returns true at the first line whose
     * remainder is one of the served strings.
     */
    private static boolean shows(List<String> texts, String region, Set<String> served) {
        for (String line : texts) {
            if (line.startsWith(region + " | ") && served.contains(line.substring(region.length() + 3))) {
                return true;
            }
        }
        return false;
    }

    /** Every string value in the JSON, trimmed. */
    private static Set<String> strings(JsonElement json) {
        Set<String> out = new HashSet<>();
        // Only string values are collected. Numbers, booleans, nulls and object keys add nothing,
        // while arrays and object values are searched recursively.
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
