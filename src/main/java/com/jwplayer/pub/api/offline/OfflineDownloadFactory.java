/*
 * Builds, holds and tears down one process-wide offline download stack. The first
 * getOfflineDownloadManager call wires an ExoPlayer DownloadManager, a license fetcher, a
 * notification listener and a media downloader around the cache, database and data source
 * factories from ModuleLoader, then keeps the result; later calls return that same object.
 * destroyAll releases this graph and the ModuleLoader cache, so the next get call builds a fresh
 * stack. Both methods are synchronized on the class, so creation and teardown never interleave.
 */
package com.jwplayer.pub.api.offline;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadNotificationHelper;

import com.jwplayer.api.json.helpers.PlaylistItemJsonHelper;
import com.jwplayer.api.json.helpers.PlaylistItemJsonHelperFactory;
import com.longtailvideo.jwplayer.download.OfflineDownloadManagerImpl;
import com.longtailvideo.jwplayer.download.core.DownloadTracker;
import com.longtailvideo.jwplayer.download.core.ModuleLoader;
import com.longtailvideo.jwplayer.drm.license.LicenseFetcher;
import com.longtailvideo.jwplayer.download.media.MediaDownloader;
import com.longtailvideo.jwplayer.download.notification.DownloadNotificationListener;
import com.longtailvideo.jwplayer.download.tracks.DrmFormatFilter;
import com.longtailvideo.jwplayer.download.tracks.TrackAdapter;
import com.longtailvideo.jwplayer.utils.localization.AndroidLocalizedStrings;
import com.longtailvideo.jwplayer.utils.localization.LocalizedStrings;

import java.util.concurrent.Executors;

public final class OfflineDownloadFactory {
    private static OfflineDownloadManagerImpl instance;

    private OfflineDownloadFactory() {
    }

    /**
     * Because this is synchronized, concurrent first calls still build only one stack; the
     * notification parts are given the application context rather than the caller's context.
     */
    public static synchronized OfflineDownloadManager getOfflineDownloadManager(Context context) {
        if (instance != null) {
            return instance;
        } else {
            // One filter instance is shared by the license fetcher and the media downloader.
            DrmFormatFilter drmFormatFilter = new DrmFormatFilter();
            LocalizedStrings localizedStrings = new AndroidLocalizedStrings(context);

            PlaylistItemJsonHelper playlistItemJsonHelper = PlaylistItemJsonHelperFactory.providePlaylistItemJsonHelperInstance();

            // Downloads run on a pool of six threads against the module's database provider and
            // cache.
            DownloadManager exoDownloadManager = new DownloadManager(context, ModuleLoader.getDatabaseProvider(context),
                    ModuleLoader.getCache(context), ModuleLoader.getHttpDataSourceFactory(), Executors.newFixedThreadPool(6));

            LicenseFetcher licenseFetcher = new LicenseFetcher(ModuleLoader.getHttpDataSourceFactory(),
                    ModuleLoader.getMediaDataSourceFactory(context), drmFormatFilter);

            DownloadNotificationListener notificationListener =
                    new DownloadNotificationListener(context.getApplicationContext(),
                            new DownloadNotificationHelper(context.getApplicationContext(), OfflineNotificationUtil.getChannelId()),
                            exoDownloadManager);

            MediaDownloader mediaDownloader = new MediaDownloader(ModuleLoader.getMediaDataSourceFactory(context),
                    ModuleLoader.getHttpDataSourceFactory(),
                    drmFormatFilter,
                    licenseFetcher,
                    exoDownloadManager,
                    playlistItemJsonHelper,
                    new TrackAdapter(localizedStrings.getDefaultTrackLabel(), localizedStrings.getFallbackTrackLabel()));

            // The tracker, the media downloader and the notification listener all wrap the same
            // exoDownloadManager, so they see one download queue.
            return instance = new OfflineDownloadManagerImpl(licenseFetcher, mediaDownloader,
                    new DownloadTracker(exoDownloadManager), playlistItemJsonHelper, notificationListener);
        }
    }

    /**
     * Requires that a stack exists. The download manager is released first, then the media
     * downloader is detached and its helper, license task and timer are stopped, and the
     * notification listener is removed and its foreground notification cancelled.
     */
    public static synchronized void destroyAll() {
        OfflineDownloadManagerImpl downloadManager = instance;
        downloadManager.downloadTracker.downloadManager.release();
        MediaDownloader mediaDownloader = downloadManager.mediaDownloader;
        if (mediaDownloader.downloadManager != null) {
            mediaDownloader.downloadManager.removeListener(mediaDownloader);
        }
        if (mediaDownloader.downloadHelper != null) {
            mediaDownloader.downloadHelper.release();
        }
        if (mediaDownloader.licenseFetcher != null) {
            LicenseFetcher licenseFetcher = mediaDownloader.licenseFetcher;
            if (licenseFetcher.licenseTask != null) {
                licenseFetcher.licenseTask.cancel(true);
            }
        }
        if (mediaDownloader.progressTimer != null) {
            mediaDownloader.progressTimer.cancel();
            // onFinish is called after cancel so the timer's finishing step still runs once it is
            // stopped.
            mediaDownloader.progressTimer.onFinish();
        }
        mediaDownloader.listener = null;
        DownloadNotificationListener notificationListener = downloadManager.notificationListener;
        notificationListener.downloadManager.removeListener(notificationListener);
        NotificationManagerCompat.from(notificationListener.context)
                .cancel(OfflineNotificationUtil.getForegroundNotificationId());
        // Clearing the singleton makes the next get call rebuild everything; the cache and
        // database provider are nulled so the released ones are not handed out again.
        instance = null;
        ModuleLoader.cache.release();
        ModuleLoader.cache = null;
        ModuleLoader.databaseProvider = null;
    }
}
