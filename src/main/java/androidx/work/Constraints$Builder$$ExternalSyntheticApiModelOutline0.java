/*
 * Static helpers that each wrap one platform call: building a crypto pattern, a job trigger
 * content URI, an AudioFocusRequest.Builder or an ExifInterface from a stream, or starting a
 * SystemForegroundService in the foreground with a given service type. They hold no state and need
 * no call order.
 */
package androidx.work;

import android.app.Notification;
import android.app.job.JobInfo;
import android.media.AudioFocusRequest;
import android.media.ExifInterface;
import android.media.MediaCodec;
import android.net.Uri;

import androidx.work.impl.foreground.SystemForegroundService;

import java.io.IOException;
import java.io.InputStream;

public final class Constraints$Builder$$ExternalSyntheticApiModelOutline0 {
    public static MediaCodec.CryptoInfo.Pattern m(int i, int i2) {
        return new MediaCodec.CryptoInfo.Pattern(i, i2);
    }

    public static JobInfo.TriggerContentUri m(Uri uri, int i) {
        return new JobInfo.TriggerContentUri(uri, i);
    }

    public static AudioFocusRequest.Builder m(int i) {
        return new AudioFocusRequest.Builder(i);
    }

    /**
     * Any IOException raised while reading the stream passes straight to the caller.
     */
    public static ExifInterface m(InputStream inputStream) throws IOException {
        return new ExifInterface(inputStream);
    }

    public static void m() {
    }

    public static void m(SystemForegroundService systemForegroundService, int i, Notification notification, int i2) {
        systemForegroundService.startForeground(i, notification, i2);
    }

    public static void m$1() {
    }
}
