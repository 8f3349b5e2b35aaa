package com.draberix.stol_mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.draberix.stol_mobile.services.api.IApiService;
import com.draberix.stol_mobile.stub.api.StolApiServer;
import com.draberix.stol_mobile.view.activities.ExternalUrlActivity;
import com.draberix.stol_mobile.view.activities.MainNavigationActivity;
import com.draberix.stol_mobile.view.activities.SplashScreenActivity;
import com.selmemex.identity.server.IdentityServerStandIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The README's start command: runs the app as Robolectric hosts it, against the API and identity
 * stand-ins on loopback ports, and prints what is on screen (toolbar, drawer menu, home feed), with
 * a PNG of the window. Only works when -Dstol.run=true is given:
 * {@code mvn -B -q test -Dtest=AppRun -Dstol.run=true [-Dstol.link=URL]}; with stol.link the app
 * is opened through that link, as ExternalUrlActivity receives one, instead of its launcher.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {
    private static StolApiServer server;
    private static IdentityServerStandIn identityServer;

    @BeforeClass
    public static void startApi() throws Exception {
        // Before the test, so StolApp, created from the manifest for it, already reads the setting.
        if (Boolean.getBoolean("stol.run")) {
            startApiStandIn();
        }
    }

    @AfterClass
    public static void stopApi() {
        // Both servers are null when stol.run was not given, so there is nothing to stop.
        if (server != null) {
            server.stop();
            identityServer.stop();
            server = null;
        }
    }

    /** Starts the API and identity stand-ins and points the app and the ATS SDK at them. */
    static String startApiStandIn() throws Exception {
        // Started first so its URL is in the system property before the app or the ATS SDK reads
        // it.
        identityServer = IdentityServerStandIn.start(0, "IT", "32");
        System.setProperty("selmemex.ats.server", identityServer.getBaseUrl());
        // Paths.get("") is the working directory the build runs in.
        server = new StolApiServer(Paths.get("")).start(0);
        String base = "http://127.0.0.1:" + server.getPort() + "/";
        // Set after start, so the app gets the port the server actually bound.
        System.setProperty(IApiService.SERVER_URL_PROPERTY, base);
        return base;
    }

    @Test
    public void run() throws Exception {
        // Without the flag the test passes without doing anything, so ordinary test runs skip it.
        if (!Boolean.getBoolean("stol.run")) {
            return;
        }
        String link = System.getProperty("stol.link", "");
        // Null means the link was not taken; the reason has already been printed.
        Activity shown = link.isEmpty() ? launch() : openLink(link);
        if (shown == null) {
            return;
        }
        // Waits up to 15 s for the feed; after a timeout the screen is printed as it stands.
        idleUntil(() -> hasItems(shown, R.id.homeRecyclerView), 15000);
        System.out.println("== " + shown.getClass().getSimpleName() + (link.isEmpty() ? "" : " for " + link));
        for (String line : screenTexts(shown)) {
            System.out.println(line);
        }
        screenshot(shown);
    }

    /** Starts the app from its launcher entry and follows the splash to the main screen. */
    static MainNavigationActivity launch() {
        // The launcher intent for the app's own package, as a home screen would send it.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, intent).setup().get();
        // Robolectric records the started activity instead of running it, so it is taken from the
        // shadow and built here.
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainNavigationActivity.class, next).setup().get();
    }

    /** Launches the app and waits until the home feed shows its items. */
    static MainNavigationActivity launchToHomeFeed() throws InterruptedException {
        MainNavigationActivity main = launch();
        idleUntil(() -> hasItems(main, R.id.homeRecyclerView), 15000);
        return main;
    }

    /** Hands the link to the activity the manifest routes VIEW links to, and follows it. */
    private static Activity openLink(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Checks that the manifest routes the link to any activity before ExternalUrlActivity is
        // built directly.
        if (RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0) == null) {
            System.out.println("No screen of the app takes " + link);
            return null;
        }
        ExternalUrlActivity external = Robolectric.buildActivity(ExternalUrlActivity.class, view).setup().get();
        Intent next = shadowOf(external).getNextStartedActivity();
        // Only a hand-off to MainNavigationActivity counts; any other target, or none, is treated
        // as leaving the app.
        if (next == null || next.getComponent() == null
                || !MainNavigationActivity.class.getName().equals(next.getComponent().getClassName())) {
            System.out.println("The link leaves the app: " + (next != null ? next.getData() : null));
            return null;
        }
        return Robolectric.buildActivity(MainNavigationActivity.class, next).setup().get();
    }

    /** Runs the main looper, with the clock, until the condition holds or the time is up. */
    static void idleUntil(BooleanSupplier condition, long millis) throws InterruptedException {
        // A wall-clock deadline; each round moves the looper clock 100 ms and sleeps 20 ms of real
        // time so work on other threads, such as network calls, can post results.
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        } while (!condition.getAsBoolean() && System.currentTimeMillis() < end);
        // A final idle runs what the last round posted, also after a timeout.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean hasItems(Activity activity, int recyclerId) {
        View view = activity.findViewById(recyclerId);
        // Only laid-out children count, so this becomes true once items are bound and shown.
        return view instanceof RecyclerView && ((RecyclerView) view).getChildCount() > 0;
    }

    /** Every text in the window, as "region | text", region being toolbar, drawer, home or screen. */
    static List<String> screenTexts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), "screen", out);
        return out;
    }

    private static void collect(View view, String region, List<String> out) {
        // GONE views and everything below them are skipped; INVISIBLE ones are still collected.
        if (view.getVisibility() == View.GONE) {
            return;
        }
        // A DrawerLayout child with a gravity is a drawer, while the content view has none; a
        // region set here carries down to all descendants unless a deeper view changes it.
        if (view.getParent() instanceof DrawerLayout
                && ((DrawerLayout.LayoutParams) view.getLayoutParams()).gravity != Gravity.NO_GRAVITY) {
            region = "drawer";
        } else if (view.getId() == R.id.tool_bar) {
            region = "toolbar";
        } else if (view.getId() == R.id.homeRecyclerView) {
            region = "home";
        }
        if (view instanceof TextView) {
            // Blank texts are left out.
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                out.add(region + " | " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), region, out);
            }
        }
    }

    private static void screenshot(Activity activity) {
        try {
            View root = activity.getWindow().getDecorView();
            // Throws when the window is not laid out and its width or height is 0; the catch below
            // reports that.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Written to target/screenshots/app.png unless -Dscreenshot.dir is given; each run
            // overwrites it.
            File file = new File(System.getProperty("screenshot.dir", "target/screenshots"), "app.png");
            // A false result also means the directory already exists.
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + file.getAbsolutePath());
        } catch (Throwable t) {
            // Throwable is caught because missing native graphics support shows up as an Error,
            // not an Exception.
            System.out.println("No screenshot (native graphics not available here): " + t);
        }
    }
}
