/*
 * Obtains an offline DRM license for a media item in two asynchronous steps: prepare a
 * DownloadHelper to find the DRM format among the item's tracks, then run a LicenseDownloadTask
 * for that format. Results reach the caller only through the LicenseListener passed to start. That
 * is either a key set id, or an error for a prepare failure, missing DRM data, scheme data absent
 * from the manifest, or a failed license request. The running task is kept in a public field so
 * MediaDownloader can cancel it.
 */
package com.longtailvideo.jwplayer.drm.license;

import android.content.Context;

import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Log;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.offline.DownloadHelper;

import com.longtailvideo.jwplayer.offline.tracks.DrmFormatFilter;

import java.io.IOException;

public final class LicenseFetcher {

    private static final String TAG = "LicenseFetcher";

    /**
     * Null until a prepared helper yields a usable DRM format; a later start that gets that far
     * replaces it.
     */
    public LicenseDownloadTask licenseTask;
    private final RenderersFactory renderersFactory;
    final DataSource.Factory dataSourceFactory;
    final DrmFormatFilter formatFilter;
    /**
     * Both fields are read by the prepare callbacks when they fire, so a second start before the
     * first finishes sends the first item's results to the new listener.
     */
    MediaItem mediaItem;
    LicenseListener listener;

    public LicenseFetcher(DataSource.Factory dataSourceFactory, RenderersFactory renderersFactory, DrmFormatFilter formatFilter) {
        this.dataSourceFactory = dataSourceFactory;
        this.renderersFactory = renderersFactory;
        this.formatFilter = formatFilter;
    }

    /**
     * Works on a helper of its own, separate from any helper the caller holds for the same item.
     */
    public final void start(Context context, MediaItem item, LicenseListener licenseListener) {
        this.mediaItem = item;
        this.listener = licenseListener;
        DownloadHelper helper = DownloadHelper.forMediaItem(context, mediaItem, renderersFactory, dataSourceFactory);
        helper.prepare(
                new DownloadHelper.Callback() {
                    public void onPrepared(DownloadHelper helper) {
                        Format format = formatFilter.findDrmFormat(helper);
                        // Released right after the format is found, because only the Format is
                        // needed from here on.
                        helper.release();
                        if(format == null) {
                            Log.e(TAG, "No DRM init data found");
                            String message = "No DRM init data found";
                            listener.onError(new UnsupportedOperationException(message));
                            return;
                        }

                        // Content whose DRM scheme data is not located in the
                        // manifest cannot be downloaded.
                        if(!formatFilter.hasSchemeData(format.drmInitData)) {
                            String message = "Downloading content where DRM scheme data is not located in the manifest is not supported";
                            Log.e(TAG, message);
                            listener.onError(new UnsupportedOperationException(message));
                            return;
                        }
                        // The item must have a local configuration with a DRM configuration, which
                        // the task reads for the license URI and headers.
                        licenseTask = new LicenseDownloadTask(format, mediaItem.localConfiguration.drmConfiguration, dataSourceFactory, listener);
                        licenseTask.execute();
                    }

                    public void onPrepareError(DownloadHelper helper, IOException e) {
                        Log.e(TAG, e instanceof DownloadHelper.LiveContentUnsupportedException ? "Downloading live content unsupported" : "Failed to start download", e);
                        helper.release();
                        listener.onError(e);
                    }
                });
    }

    /**
     * Cancelling with interruption makes the task report an InterruptedException through
     * onCancelled instead of delivering a license.
     */
    private void cancelLicenseTask() {
        if(licenseTask != null) {
            licenseTask.cancel(true);
        }
    }
}
