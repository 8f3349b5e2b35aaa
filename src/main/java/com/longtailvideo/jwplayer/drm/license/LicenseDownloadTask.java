/*
 * Downloads an offline Widevine license for one format on an AsyncTask and reports the key set id
 * or the error to a LicenseListener. doInBackground does the license request off the main thread
 * and stores either keySetId or drmException in fields. onPostExecute then reads those fields on
 * the main thread and calls one listener method. A cancelled task skips onPostExecute and instead
 * reports an InterruptedException through onCancelled.
 */
package com.longtailvideo.jwplayer.drm.license;

import android.os.AsyncTask;

import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;

public final class LicenseDownloadTask extends AsyncTask<Void, Void, Void> {
    private final Format format;
    private final MediaItem.DrmConfiguration drmConfiguration;
    private final DataSource.Factory dataSourceFactory;
    private final LicenseListener listener;

    private byte[] keySetId;
    private DrmSession.DrmSessionException drmException;

    public LicenseDownloadTask(Format format, MediaItem.DrmConfiguration drmConfiguration, DataSource.Factory dataSourceFactory, LicenseListener resultListener) {
        this.format = format;
        this.drmConfiguration = drmConfiguration;
        this.dataSourceFactory = dataSourceFactory;
        this.listener = resultListener;
    }

    private Void downloadLicense() {
        // The license URI, the forced-default-URI flag and the request headers all come from the
        // item's DRM configuration, so licenseUri must be non-null.
        OfflineLicenseHelper licenseHelper = OfflineLicenseHelper.newWidevineInstance(drmConfiguration.licenseUri.toString(), this.drmConfiguration.forceDefaultLicenseUri, dataSourceFactory, this.drmConfiguration.licenseRequestHeaders, new DrmSessionEventListener.EventDispatcher());

        try {
            // Only DrmSessionException is captured for the listener; the finally block releases
            // the helper on both success and failure.
            keySetId = licenseHelper.downloadLicense(format);
        } catch (DrmSession.DrmSessionException e) {
            drmException = e;
        } finally {
            licenseHelper.release();
        }
        return null;
    }

    private void notifyListener() {
        if(drmException != null) {
            listener.onError(drmException);
        } else {
            listener.onLicense(keySetId);
        }
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return downloadLicense();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        String reason = "Offline license download was interrupted";
        listener.onError(new InterruptedException(reason));
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        notifyListener();
    }
}
