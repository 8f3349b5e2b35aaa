package com.draberix.stol_mobile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.draberix.stol_mobile.view.activities.MainNavigationActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * What the job test classes share: the API and identity stand-ins on loopback ports around each
 * class, the stand-in's answers, and the drawer and screen of the running app.
 */
public abstract class JobTest {
    /** The API stand-in's base URL, the one the app is pointed at. */
    static String base;

    @BeforeClass
    public static void startStandIns() throws Exception {
        // Started once per class. Every get and URL in the tests is built on base.
        base = AppRun.startApiStandIn();
    }

    @AfterClass
    public static void stopStandIns() {
        AppRun.stopApi();
    }

    /** The stand-in's JSON answer at that path. */
    static JsonObject get(String path) throws Exception {
        try (InputStream in = new URL(base + path).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** A date as the stand-in sends it (offset +0200 or +02:00), written in the pattern for this device's time zone. */
    static String local(String date, String pattern) throws Exception {
        // The trailing offset loses its colon so the Z pattern can parse it: "T10:30:00+02:00"
        // becomes "T10:30:00+0200". The output pattern then formats in the default time zone.
        return new SimpleDateFormat(pattern, Locale.GERMANY).format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .parse(date.replaceAll("(\\d\\d):(\\d\\d)$", "$1$2")));
    }

    /** The fragment the main screen shows. */
    static Fragment current(MainNavigationActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.root_fragment_layout);
    }

    /** Scrolls the drawer to the row that shows the text and clicks it, as a user's tap would. */
    static void clickDrawer(MainNavigationActivity main, String text) throws Exception {
        RecyclerView drawer = main.findViewById(R.id.left_drawer);
        for (int i = 0; i < drawer.getAdapter().getItemCount(); i++) {
            drawer.scrollToPosition(i);
            // With a condition that already holds, idleUntil only runs pending main-looper work,
            // so the scrolled row gets bound.
            AppRun.idleUntil(() -> true, 0);
            RecyclerView.ViewHolder row = drawer.findViewHolderForAdapterPosition(i);
            // A row that is still not laid out after scrolling is null, and the loop moves on to
            // the next position.
            if (row != null && find(row.itemView, text) != null) {
                row.itemView.performClick();
                AppRun.idleUntil(() -> true, 0);
                return;
            }
        }
        throw new AssertionError("No drawer row " + text);
    }

    /** The clickable view under the view that carries an item of that type, as the lists tag their rows. */
    static View tagged(View v, Class<?> type) {
        // Rows carry their item in the rv_item_content tag. Only a clickable view with a tag of
        // that type counts, and the first one found depth-first wins.
        if (type.isInstance(v.getTag(R.id.rv_item_content)) && v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = tagged(((ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The text view under the view that shows the text. */
    static View find(View v, String text) {
        // Matches the trimmed text exactly, and the first match found depth-first wins.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
