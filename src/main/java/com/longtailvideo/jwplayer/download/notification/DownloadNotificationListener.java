/*
 * Shows a system notification when a media3 download finishes or fails. The constructor registers
 * the listener with the DownloadManager, so creating one is enough to start receiving callbacks.
 * onDownloadChanged builds a completed or failed notification through the
 * DownloadNotificationHelper. It posts that notification under the id from
 * OfflineNotificationUtil.getForegroundNotificationId.
 */
package com.longtailvideo.jwplayer.download.notification;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;
import androidx.media3.common.util.NotificationUtil;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadNotificationHelper;

import com.jwplayer.pub.api.offline.OfflineNotificationUtil;

public final class DownloadNotificationListener implements DownloadManager.Listener {
  public final Context appContext;
  public final DownloadNotificationHelper notificationHelper;
  public final DownloadManager downloadManager;

  public DownloadNotificationListener(
      Context context,
      DownloadNotificationHelper notificationHelper,
      DownloadManager downloadManager) {
    // Keeps the application context, so the listener does not hold on to a caller-supplied
    // Activity context.
    appContext = context.getApplicationContext();
    this.notificationHelper = notificationHelper;
    this.downloadManager = downloadManager;
    // Registration happens inside the constructor, so the DownloadManager holds a reference to
    // this object from then on.
    this.downloadManager.addListener(this);
  }

  @Override
  public void onDownloadChanged(DownloadManager dm, Download download, Exception finalException) {
    Notification notification = null;
    // Only STATE_COMPLETED and STATE_FAILED produce a notification. Queued, downloading, stopped,
    // removing and restarting states return early and leave any current notification untouched.
    switch (download.state) {
      case Download.STATE_COMPLETED:
        notification =
            notificationHelper.buildDownloadCompletedNotification(
                appContext,
                OfflineNotificationUtil.getDownloadCompleteIconRes(),
                OfflineNotificationUtil.getPendingIntent(),
                /* message= */ null);
        break;
      case Download.STATE_FAILED:
        notification =
            notificationHelper.buildDownloadFailedNotification(
                appContext,
                OfflineNotificationUtil.getDownloadFailIconRes(),
                OfflineNotificationUtil.getPendingIntent(),
                /* message= */ null);
        break;
      default:
        return;
    }
    // Both outcomes are posted under the same id, which is also the foreground notification id. A
    // later completion or failure replaces whatever that id currently shows instead of adding a
    // new notification.
    NotificationUtil.setNotification(
        appContext, OfflineNotificationUtil.getForegroundNotificationId(), notification);
  }

  private void release() {
    downloadManager.removeListener(this);
    NotificationManagerCompat.from(appContext).cancel(OfflineNotificationUtil.getForegroundNotificationId());
  }

  private DownloadNotificationHelper getNotificationHelper() {
    return notificationHelper;
  }
}
