/*
 * Runs ExoPlayer downloads inside an Android foreground service. It takes its download manager and
 * its progress notification from the stack built by OfflineDownloadFactory, so the service and the
 * app share one queue. Restarts that wait on unmet requirements go through the platform job
 * scheduler.
 */
package com.jwplayer.pub.api.offline;

import android.app.Notification;

import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadService;
import androidx.media3.exoplayer.scheduler.PlatformScheduler;
import androidx.media3.exoplayer.scheduler.Scheduler;

import com.longtailvideo.jwplayer.download.OfflineDownloadManagerImpl;

import java.util.List;

public class OfflineDownloadService extends DownloadService {
    private static final int JOB_ID = 1;

    public OfflineDownloadService() {
        // The foreground notification id, a 1000 ms update interval, and the channel id, name and
        // description all come from OfflineNotificationUtil, matching the channel the factory's
        // notification helper uses.
        super(OfflineNotificationUtil.getForegroundNotificationId(),
                1000L,
                OfflineNotificationUtil.getChannelId(),
                OfflineNotificationUtil.getChannelNameRes(),
                OfflineNotificationUtil.getChannelDescRes()
        );
    }

    @Override
    protected DownloadManager getDownloadManager() {
        // The service context is enough here, since the factory returns the existing stack or
        // builds one.
        return ((OfflineDownloadManagerImpl) OfflineDownloadFactory.getOfflineDownloadManager(this))
                .downloadTracker.downloadManager;
    }

    @Override
    protected Scheduler getScheduler() {
        return new PlatformScheduler(this, JOB_ID);
    }

    @Override
    protected Notification getForegroundNotification(final List<Download> downloads,
                                                     final int notMetRequirements) {
        // notMetRequirements is passed through so the notification can reflect downloads waiting
        // on requirements.
        return ((OfflineDownloadManagerImpl) OfflineDownloadFactory.getOfflineDownloadManager(this))
                .notificationListener.notificationHelper.buildProgressNotification(this,
                OfflineNotificationUtil.getDownloadIconRes(),
                OfflineNotificationUtil.getPendingIntent(),
                OfflineNotificationUtil.getNotificationMessage(),
                downloads,
                notMetRequirements);
    }
}
