/*
 * Supplies thumbnail images by playback position for the current playlist item. On each playlist
 * item event it clears the cached bitmaps and requests the WebVTT file of every THUMBNAILS track
 * through Volley. parseWebVtt turns a response into cues and fetches each distinct image URL once,
 * caching the bitmaps by URL. getThumbnail then finds the cue that covers a position and returns
 * its cached image, cropped to the cue rectangle when one is set. The cue list, the bitmap cache
 * and webVttUrl are shared between the playlist listener and the request callbacks.
 */
package com.jwplayer.thumbnails;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.StringRequest;
import com.jwplayer.initializer.VolleyRequests;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.longtailvideo.jwplayer.events.dispatch.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.webbridge.events.types.PlaylistEventType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ThumbnailManager implements VideoPlayerEvents.OnPlaylistItemListener {

    /**
     * Keyed by absolute image URL and filled as image downloads complete, so lookups miss until
     * the download for that URL has finished.
     */
    private HashMap<String, Bitmap> thumbnailBitmaps;
    /**
     * Replaced as a whole by parseWebVtt and not cleared on a new playlist item, so the old cues
     * stay in place until the next WebVTT response is parsed.
     */
    private List<ThumbnailCue> thumbnailCues;
    /**
     * Set for each THUMBNAILS track as its request is queued; parseWebVtt resolves relative image
     * paths against whatever value it holds when a response arrives.
     */
    private String webVttUrl;
    private final Context context;
    private final PlaylistEventDispatcher playlistEventDispatcher;
    private final VolleyRequests requestQueueFactory;
    private final WebVttParser webVttParser;

    public ThumbnailManager(Context context, PlaylistEventDispatcher internalPlaylistEventDispatcher, VolleyRequests volleyRequestQueueFactory, WebVttParser webVttThumbnailParser) {
        this.thumbnailBitmaps = new HashMap<>();
        this.thumbnailCues = new ArrayList<>();
        this.context = context;
        this.playlistEventDispatcher = internalPlaylistEventDispatcher;
        this.requestQueueFactory = volleyRequestQueueFactory;
        this.webVttParser = webVttThumbnailParser;
        // Because it registers in the constructor, the manager receives playlist item events as
        // soon as it exists; unsubscribe removes this same registration.
        internalPlaylistEventDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
    }

    private void unsubscribe() {
        playlistEventDispatcher.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
    }

    /**
     * Scans the cues in list order, and both bounds are inclusive, so at position 10.0 a 5–10 cue
     * wins over a 10–15 cue that follows it. A matching cue whose image is not cached yet is
     * skipped, and the scan moves on to later cues.
     */
    public final Bitmap getThumbnail(double position) {
        for (ThumbnailCue cue : this.thumbnailCues) {
            if (position >= cue.startTime && position <= cue.endTime) {
                if (!this.thumbnailBitmaps.containsKey(cue.imageUrl)) {
                    continue;
                }
                Bitmap bitmap = this.thumbnailBitmaps.get(cue.imageUrl);
                if (cue.imageRect != null) {
                    // A rectangle outside the bitmap returns null rather than trying later cues,
                    // since createBitmap would throw for such bounds.
                    if (!isWithinBitmap(bitmap, cue.imageRect)) {
                        return null;
                    }
                    // Copies only the region; for example, rect 160,90,160,90 on a 320x180 image
                    // yields its bottom-right quarter.
                    return Bitmap.createBitmap(bitmap, cue.imageRect.x, cue.imageRect.y, cue.imageRect.width, cue.imageRect.height);
                }
                return bitmap;
            }
        }
        return null;
    }

    /**
     * True only for a positive-size rectangle that lies fully inside a non-null bitmap. The check
     * is written as a subtraction, which cannot overflow because both sizes are non-negative,
     * whereas x + width could. For a 320-wide bitmap and a width of 160, x may range from 0 to
     * 160.
     */
    private static boolean isWithinBitmap(Bitmap bitmap, ImageRect rect) {
        return bitmap != null
                && rect.x >= 0 && rect.y >= 0
                && rect.width > 0 && rect.height > 0
                && rect.x <= bitmap.getWidth() - rect.width
                && rect.y <= bitmap.getHeight() - rect.height;
    }

    /**
     * Runs as the Volley success callback. Parsing fills a fresh list, and a parse exception
     * escapes before that list is assigned, which leaves the previous cues in place. Each distinct
     * image URL is requested once, so many cues that share one sprite image cause a single
     * download.
     */
    public final void parseWebVtt(String response) {
        String url = this.webVttUrl;
        ArrayList<ThumbnailCue> pairs = new ArrayList<>();
        WebVttParser.appendCues(response, url, pairs);
        this.thumbnailCues = pairs;
        List<String> imageUrlsAlreadyFetched = new ArrayList<>();
        for (ThumbnailCue pair : this.thumbnailCues) {
            if (imageUrlsAlreadyFetched.contains(pair.imageUrl))
                continue;
            imageUrlsAlreadyFetched.add(pair.imageUrl);
        }
        for (String imageUrl : imageUrlsAlreadyFetched) {
            // Requests are only queued here; the bitmaps arrive later through cacheBitmap, so
            // until then getThumbnail skips these cues.
            VolleyRequests.getRequestQueue(this.context).add(createImageRequest(imageUrl));
        }
    }

    private ImageRequest createImageRequest(final String imageUrl) {
        // A maximum width and height of 0 make Volley keep the image at its full decoded size,
        // which the crop rectangles depend on, because isWithinBitmap compares them against the
        // real bitmap dimensions.
        return new ImageRequest(imageUrl, response -> cacheBitmap(imageUrl, response), 0, 0, ImageView.ScaleType.CENTER, null, error -> logImageError(imageUrl));
    }

    /**
     * A failed image is never cached and is not retried here, so getThumbnail keeps skipping the
     * cues that use it.
     */
    private static void logImageError(String imageUrl) {
        Log.e("JWPlayer", "Error requesting image for thumbnails from url: " + imageUrl);
    }

    private void cacheBitmap(String imageUrl, Bitmap bitmap) {
        thumbnailBitmaps.put(imageUrl, bitmap);
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        List <Caption> captions = playlistItemEvent.getPlaylistItem().getTracks();
        this.thumbnailBitmaps.clear();
        for (Caption caption : captions) {
            if (caption.getKind() != CaptionType.THUMBNAILS) {
                continue;
            }
            webVttUrl = caption.getFile();
            VolleyRequests.getRequestQueue(context).add(createWebVttRequest(webVttUrl));
        }
    }

    /**
     * A successful response goes to parseWebVtt and a failure goes to onWebVttError.
     */
    private StringRequest createWebVttRequest(String url) {
        return new StringRequest(Request.Method.GET, url, this::parseWebVtt, this::onWebVttError);
    }

    public final void onWebVttError(VolleyError error) {
        Log.e("JWPlayer", "Error loading webVttData for: " + webVttUrl);
    }
}
