/*
 * Gives offline playback a cache-backed data source factory and a lookup of stored downloads by
 * media id, both built for the application context this delegate holds.
 */
package com.jwplayer.pub.api.offline;

import android.content.Context;

import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.offline.Download;

import com.longtailvideo.jwplayer.download.OfflineDownloadManagerImpl;
import com.longtailvideo.jwplayer.download.core.ModuleLoader;

public class DefaultOfflineDelegate extends OfflineDelegate {
    /**
     * Instantiate an OfflineDelegate
     *
     * @param applicationContext the application context
     */
    public DefaultOfflineDelegate(Context applicationContext) {
        super(applicationContext);
    }

    @Override
    public DataSource.Factory getCacheDataSourceFactory(String cacheKey) {
        // The factory depends only on the context, so every cacheKey gets one built the same way.
        return ModuleLoader.getCacheDataSourceFactory(mApplicationContext);
    }

    @Override
    public Download getDownload(String mediaId) {
        OfflineDownloadManager downloadManager = OfflineDownloadFactory.getOfflineDownloadManager(mApplicationContext);
        if (downloadManager != null) {
            // The cast holds because the factory only ever stores an OfflineDownloadManagerImpl;
            // its tracker returns the stored download for this media id.
            return ((OfflineDownloadManagerImpl) downloadManager).downloadTracker.getDownload(mediaId);
        }
        return null;
    }
}
