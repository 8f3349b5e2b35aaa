/*
 * Polls a download's percent done every 500 ms and passes it to the result listener until
 * cancelled. With a Long.MAX_VALUE duration, onFinish in practice comes only from an explicit call
 * such as the one in MediaDownloader.release, which drops both references.
 */
package com.longtailvideo.jwplayer.download.media;

import android.os.CountDownTimer;

import androidx.media3.exoplayer.offline.Download;

import com.jwplayer.pub.api.offline.MediaDownloadResultListener;

public final class ProgressTimer extends CountDownTimer {

    private Download download;
    private MediaDownloadResultListener listener;

    public ProgressTimer(Download download, MediaDownloadResultListener listener) {
        super(Long.MAX_VALUE, 500);
        this.download = download;
        this.listener = listener;
    }

    public void onTick(long millisUntilFinished) {
        // If either reference has been cleared, the timer stops itself and clears the other.
        if(download != null && listener != null) {
            listener.onDownloadUpdate(download.request.id, download.getPercentDownloaded());
        } else {
            cancel();
            this.download = null;
            this.listener = null;
        }
    }

    public void onFinish() {
        this.download = null;
        this.listener = null;
    }
}
