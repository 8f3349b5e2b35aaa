package com.draberix.stol_mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.draberix.stol_mobile.photoview.PhotoView;
import com.draberix.stol_mobile.view.activities.GalleryActivity;
import com.draberix.stol_mobile.view.activities.MainNavigationActivity;
import com.draberix.stol_mobile.view.activities.VimeoPlayerActivity;
import com.draberix.stol_mobile.view.activities.YoutubePlayerActivity;
import com.draberix.stol_mobile.view.video.VideoPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The gallery, the single image and the three video players, as the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class GalleryAndVideoJobsTest extends JobTest {

    @Test
    public void galleryPagesThroughTheStoreImagesAndSharesTheShownOne() throws Exception {
        // With URL_CONTENT "1" the counter must read 2/3, so the gallery starts on the second
        // image.
        GalleryActivity gallery = open(GalleryActivity.class, "com.draberix.stol.ACTION_OPEN_GALLERY",
                "com.draberix.stol.DATA.URL_BASE", "galerie/500", "com.draberix.stol.DATA.URL_CONTENT", "1");
        TextView pager = gallery.findViewById(R.id.pager);
        // The counter fills once the gallery data has arrived; the wait lasts up to 20 seconds.
        AppRun.idleUntil(() -> pager.getText().length() > 0, 20000);
        // fest-bozen (id 500) in the store: three images, the second shown first.
        assertEquals("2/3", pager.getText().toString());
        assertEquals("Bild 2 vom Fest in Bozen - Foto: Leser", copyright(gallery));
        // The counter and caption are checked right after the click, without idling, so next must
        // update them at once.
        gallery.findViewById(R.id.next).performClick();
        assertEquals("3/3", pager.getText().toString());
        assertEquals("Bild 3 vom Fest in Bozen - Foto: Leser", copyright(gallery));

        // The shown image as Glide would have loaded it; the user allows storage; the camera folder exists.
        ViewPager vp = gallery.findViewById(R.id.view_pager);
        // Each PhotoView in the pager gets a 4 by 4 bitmap so share has a drawable to save.
        for (int i = 0; i < vp.getChildCount(); i++) {
            if (vp.getChildAt(i) instanceof PhotoView) {
                ((PhotoView) vp.getChildAt(i)).setImageDrawable(new BitmapDrawable(gallery.getResources(),
                        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
            }
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").mkdirs();
        // Share must start a chooser that wraps an ACTION_SEND intent for an image, whose stream
        // points to stol_share.jpg in DCIM/Camera.
        gallery.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        assertTrue(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("/DCIM/Camera/stol_share.jpg"));
    }

    @Test
    public void singleImageShowsOnePageWithItsCaption() throws Exception {
        GalleryActivity gallery = open(GalleryActivity.class, "com.draberix.stol.ACTION_OPEN_SINGLE_IMAGE",
                "com.draberix.stol.DATA.URL_BASE", "https://img.newsportal.example/1000.jpg",
                "com.draberix.stol.DATA_COPYRIGHT", "Landtag - Foto: Redaktion");
        // The never-true condition makes this idle for the full 300 ms.
        AppRun.idleUntil(() -> false, 300);
        assertEquals("1/1", ((TextView) gallery.findViewById(R.id.pager)).getText().toString());
        // The caption as the article page joined it, without a second "Foto: ".
        assertEquals("Landtag - Foto: Redaktion", copyright(gallery));
        // With a single image, the next button is hidden.
        assertEquals(View.GONE, gallery.findViewById(R.id.next).getVisibility());
    }

    @Test
    public void videoPlayersLoadTheirPages() throws Exception {
        // A direct video file: its URL is loaded as is, with URL_REFERER sent as the Referer
        // header.
        VideoPlayerActivity video = open(VideoPlayerActivity.class, "com.draberix.stol.ACTION_OPEN_VIDEO",
                "com.draberix.stol.DATA.URL_CONTENT", "https://video.newsportal.example/1004.mp4",
                "com.draberix.stol.DATA.URL_REFERER", "https://www.newsportal.example/video/media/1004");
        assertEquals("https://video.newsportal.example/1004.mp4", page(video));
        assertEquals("https://www.newsportal.example/video/media/1004",
                shadowOf(webView(video)).getLastAdditionalHttpHeaders().get("Referer"));
        // YouTube and Vimeo ids are placed into their embed URLs with autoplay=1.
        assertEquals("https://www.youtube.com/embed/yt123?autoplay=1", page(open(YoutubePlayerActivity.class,
                "com.draberix.stol.ACTION_OPEN_YOUTUBE_VIDEO", "com.draberix.stol.DATA.URL_CONTENT", "yt123")));
        assertEquals("https://player.vimeo.com/video/76979871?autoplay=1", page(open(VimeoPlayerActivity.class,
                "com.draberix.stol.ACTION_OPEN_VIMEO_VIDEO", "com.draberix.stol.DATA.URL_CONTENT", "76979871")));
    }

    /** Sends the local broadcast in the running app and starts the activity it asks for. */
    private static <T extends Activity> T open(Class<T> type, String action, String... extras) throws Exception {
        // A fresh main activity for each call, so its list of started intents holds only what this
        // broadcast caused.
        MainNavigationActivity main = Robolectric.buildActivity(MainNavigationActivity.class).setup().get();
        Intent broadcast = new Intent(action);
        // Extras come as key and value pairs; an odd count throws when i + 1 runs past the end.
        for (int i = 0; i < extras.length; i += 2) {
            broadcast.putExtra(extras[i], extras[i + 1]);
        }
        LocalBroadcastManager.getInstance(main).sendBroadcast(broadcast);
        AppRun.idleUntil(() -> false, 200);
        Intent started = shadowOf(main).getNextStartedActivity();
        // Skips started intents without a component or for another class; if none matches, started
        // ends as null and the assertion names the action.
        while (started != null && !type.getName().equals(started.getComponent() == null ? null : started.getComponent().getClassName())) {
            started = shadowOf(main).getNextStartedActivity();
        }
        assertTrue(action, started != null);
        return Robolectric.buildActivity(type, started).setup().get();
    }

    private static String page(VideoPlayerActivity player) {
        return shadowOf(webView(player)).getLastLoadedUrl();
    }

    private static WebView webView(VideoPlayerActivity player) {
        // The WebView must be the content frame's first child, or the cast throws.
        return (WebView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static String copyright(GalleryActivity gallery) {
        return ((TextView) gallery.findViewById(R.id.copyright)).getText().toString();
    }
}
