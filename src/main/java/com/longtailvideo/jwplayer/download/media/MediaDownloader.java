/*
 * Drives an offline download of one media item with Media3's DownloadHelper. It prepares the item,
 * fetches an offline DRM license first when the prepared tracks carry DRM init data, and then
 * either hands the caller lists of track options or queues the whole stream. Control runs through
 * nested callbacks from prepareDownload to requestTrackOptions, and, when options were offered, on
 * to selectTracksAndDownload, which reuses the same still-prepared downloadHelper and mediaItem
 * fields. The license key set id is kept in a field and attached to each request queued by
 * downloadEntireStream. As a DownloadManager listener it also turns download state changes into
 * progress and completion calls on the result listener.
 */
package com.longtailvideo.jwplayer.download.media;

import android.content.Context;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.Log;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadRequest;

import com.google.common.collect.ImmutableList;
import com.jwplayer.api.json.helpers.PlaylistItemJsonHelper;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.api.offline.MediaDownloadOption;
import com.jwplayer.pub.api.offline.MediaDownloadResultListener;
import com.jwplayer.pub.api.offline.OfflineDownloadService;
import com.longtailvideo.jwplayer.drm.license.LicenseFetcher;
import com.longtailvideo.jwplayer.drm.license.LicenseListener;
import com.longtailvideo.jwplayer.offline.tracks.DrmFormatFilter;
import com.longtailvideo.jwplayer.offline.tracks.TrackAdapter;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

public final class MediaDownloader implements DownloadManager.Listener {

    private static final String TAG = "MediaDownloader";

    /**
     * Track types (video and audio) whose presence in the first period makes requestTrackOptions
     * offer choices instead of queuing the whole stream; filled in by the static block at the end
     * of the class.
     */
    static final ImmutableList<Integer> SUPPORTED_TRACK_TYPES;

    public MediaDownloadResultListener listener;
    public DownloadHelper downloadHelper;
    public MediaItem mediaItem;

    public final RenderersFactory renderersFactory;
    public final DataSource.Factory dataSourceFactory;
    final DrmFormatFilter formatFilter;
    public final LicenseFetcher licenseDownloader;
    public final DownloadManager downloadManager;
    private final PlaylistItemJsonHelper jsonHelper;
    final TrackAdapter trackAdapter;

    /**
     * Offline license key set id delivered by LicenseFetcher; it stays null for content without a
     * DRM format and is copied into each request built by downloadEntireStream.
     */
    byte[] keySetId;
    /**
     * True between a DOWNLOADING state change and any later completed, failed, queued, stopped,
     * removing or restarting change.
     */
    private boolean downloading;
    /**
     * Timer polling percent done for the current download; a new one is assigned on every
     * DOWNLOADING change.
     */
    public ProgressTimer progressTimer;

    public MediaDownloader(RenderersFactory renderersFactory, DataSource.Factory dataSourceFactory, DrmFormatFilter formatFilter, LicenseFetcher licenseDownloader, DownloadManager downloadManager, PlaylistItemJsonHelper playlistItemJsonHelper, TrackAdapter exoTrackAdapter) {
        this.renderersFactory = renderersFactory;
        this.dataSourceFactory = dataSourceFactory;
        this.formatFilter = formatFilter;
        this.licenseDownloader = licenseDownloader;
        this.downloadManager = downloadManager;
        this.jsonHelper = playlistItemJsonHelper;
        this.trackAdapter = exoTrackAdapter;
        // Registering in the constructor means onDownloadChanged receives the manager's state
        // changes from construction on; release() is where it is removed.
        downloadManager.addListener(this);
    }

    private void setListener(MediaDownloadResultListener mediaDownloadResultListener) {
        this.listener = mediaDownloadResultListener;
    }

    /**
     * Entry point of the flow. The helper is kept in a field because, when options are offered, it
     * must stay prepared until selectTracksAndDownload adds selections; here it is released only
     * on the failure paths.
     */
    private void prepareDownload(Context context, MediaItem item) {
        mediaItem = item;
        downloadHelper = DownloadHelper.forMediaItem(context, mediaItem, this.renderersFactory, this.dataSourceFactory);
        downloadHelper.prepare(new DownloadHelper.Callback() {
            public void onPrepared(DownloadHelper helper) {
                Format format = formatFilter.findDrmFormat(helper);
                // No DRM format means clear content, so the license step is skipped and keySetId
                // is left unchanged.
                if (format == null) {
                    requestTrackOptions(context);
                    return;
                }
                if (!formatFilter.hasSchemeData(format.drmInitData)) {
                    String message = "Downloading content where DRM scheme data is not located in the manifest is not supported";
                    Log.e(TAG, message);
                    helper.release();
                    listener.onMediaDownloadFailed(new UnsupportedOperationException(message));
                    return;
                }

                // LicenseFetcher prepares its own helper for the same item; only after the license
                // arrives does this helper go on to request track options, so keySetId is set
                // before any request is built.
                licenseDownloader.start(context, mediaItem, new LicenseListener() {
                    public void onLicense(byte[] keySet) {
                        keySetId = keySet;
                        requestTrackOptions(context);
                    }

                    public void onError(Exception exception) {
                        helper.release();
                        listener.onMediaDownloadFailed(exception);
                    }
                });
            }

            public void onPrepareError(DownloadHelper helper, IOException e) {
                // LiveContentUnsupportedException only changes the log message; both cases release
                // the helper and report the same exception to the listener.
                Log.e(TAG, e instanceof DownloadHelper.LiveContentUnsupportedException ? "Downloading live content unsupported" : "Failed to start download", e);
                helper.release();
                listener.onMediaDownloadFailed(e);
            }
        });
    }

    /**
     * Expects options previously handed to onDownloadOptionsAvailable, so each must be a
     * TrackOption and the helper must still be prepared. Nothing happens unless both video and
     * audio are non-null; text is iterated without a check, so it must be non-null, though an
     * empty list works.
     */
    public final void selectTracksAndDownload(Context context, MediaDownloadOption video, List<MediaDownloadOption> audio, List<MediaDownloadOption> text) {
        if(video != null && audio != null) {
            TrackOption videoOption = (TrackOption) video;
            // Starts from the helper's default parameters; in Media3 track types 1, 2 and 3 are
            // audio, video and text, so all three are enabled and their earlier overrides dropped
            // before the chosen tracks are pinned.
            TrackSelectionParameters.Builder builder = DownloadHelper.getDefaultTrackSelectorParameters(context).buildUpon();
            builder.setTrackTypeDisabled(1, false);
            builder.setTrackTypeDisabled(2, false);
            builder.setTrackTypeDisabled(3, false);
            builder.clearOverridesOfType(1);
            builder.clearOverridesOfType(2);
            builder.clearOverridesOfType(3);
            builder.addOverride(new TrackSelectionOverride(videoOption.trackGroup, videoOption.trackIndex));

            for (MediaDownloadOption option : audio) {
                TrackOption trackOption = (TrackOption) option;
                builder.addOverride(new TrackSelectionOverride(trackOption.trackGroup, trackOption.trackIndex));
            }

            for (MediaDownloadOption option : text) {
                TrackOption trackOption = (TrackOption) option;
                builder.addOverride(new TrackSelectionOverride(trackOption.trackGroup, trackOption.trackIndex));
            }

            TrackSelectionParameters parameters = builder.build();

            // The same parameters go to every period, and clearing first replaces any earlier
            // selection instead of adding to it.
            for(int periodIndex = 0; periodIndex < downloadHelper.getPeriodCount(); ++periodIndex) {
                downloadHelper.clearTrackSelections(periodIndex);
                downloadHelper.addTrackSelection(periodIndex, parameters);
            }

            // This request is built only to check that the selections produced stream keys.
            // downloadEntireStream builds its own, which, because DownloadHelper derives stream
            // keys from its current selections, carries these tracks plus keySetId. With no stream
            // keys nothing is queued.
            PlaylistItem tag = (PlaylistItem) mediaItem.localConfiguration.tag;
            DownloadRequest request = downloadHelper.getDownloadRequest(mediaItem.mediaId, jsonHelper.toJson(tag).toString().getBytes(StandardCharsets.UTF_8));
            if(!request.streamKeys.isEmpty()) {
                downloadEntireStream(context);
            }
        }
    }

    /**
     * Tears down in a fixed order: stop listening to the manager, free the helper, cancel any
     * running license task (which then reports an InterruptedException through its license
     * listener), stop the timer and drop its references via onFinish, and finally clear the result
     * listener.
     */
    private void release() {
        if(this.downloadManager != null) {
            this.downloadManager.removeListener(this);
        }

        if(this.downloadHelper != null) {
            this.downloadHelper.release();
        }

        if(this.licenseDownloader != null && this.licenseDownloader.licenseTask != null) {
            this.licenseDownloader.licenseTask.cancel(true);
        }

        if(this.progressTimer != null) {
            this.progressTimer.cancel();
            this.progressTimer.onFinish();
        }

        this.listener = null;
    }

    /**
     * Chooses between offering options and queuing everything, looking only at period 0. For
     * example, a period with one video group and one text group offers options because video is
     * supported, while a period with only text groups falls through to a full download.
     */
    private void requestTrackOptions(Context context) {
        // With zero periods the request is built before the helper is released, since
        // getDownloadRequest needs a prepared helper.
        if(this.downloadHelper.getPeriodCount() == 0) {
            Log.d(TAG, "No periods found. Downloading entire stream.");
            downloadEntireStream(context);
            this.downloadHelper.release();
        } else {
            Tracks tracks = this.downloadHelper.getTracks(0);
            for (Tracks.Group group : tracks.getGroups()) {
                if (SUPPORTED_TRACK_TYPES.contains(group.getType())) {
                    // The adapter is queried with 2, 1 and 3 in turn and the lists reach the
                    // listener in that order; the helper stays open here so
                    // selectTracksAndDownload can use it.
                    List<MediaDownloadOption> list = trackAdapter.getDownloadOptions(tracks, 2);
                    List<MediaDownloadOption> list1 = trackAdapter.getDownloadOptions(tracks, 1);
                    List<MediaDownloadOption> list2 = trackAdapter.getDownloadOptions(tracks, 3);
                    listener.onDownloadOptionsAvailable(list, list1, list2);
                    return;
                }
            }
            Log.d(TAG, "No dialog content. Downloading entire stream.");
            downloadEntireStream(context);
            this.downloadHelper.release();
        }

    }

    /**
     * Runs the same supported-type test that requestTrackOptions runs inline: true as soon as any
     * group is video or audio, false when there are no groups or none match.
     */
    private static boolean hasSelectableTracks(Tracks tracks) {
        for (Tracks.Group group : tracks.getGroups()) {
            if (SUPPORTED_TRACK_TYPES.contains(group.getType())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Queues whatever the helper currently has selected, with the PlaylistItem tag serialized to
     * UTF-8 JSON as request data. mediaItem must have a local configuration whose tag is a
     * PlaylistItem, otherwise the cast or field access throws.
     */
    final void downloadEntireStream(Context context) {
        PlaylistItem tag = (PlaylistItem) mediaItem.localConfiguration.tag;
        DownloadRequest request = downloadHelper.getDownloadRequest(mediaItem.mediaId, jsonHelper.toJson(tag).toString().getBytes(StandardCharsets.UTF_8));
        // Attaches the license key set id; when keySetId is null the copy carries no key set id.
        request = request.copyWithKeySetId(keySetId);
        // The final false means the service is not asked to start in the foreground for this
        // command.
        OfflineDownloadService.sendAddDownload(context, OfflineDownloadService.class, request, false);
    }

    /**
     * Removal goes through the service by media id, the same id downloadEntireStream uses as the
     * request id.
     */
    public static void removeDownload(Context context, String mediaId) {
        OfflineDownloadService.sendRemoveDownload(context, OfflineDownloadService.class, mediaId, false);
    }

    /**
     * Called for every state change the manager reports on any of its downloads. On completion a
     * final 100 is sent before the completion call, because the timer's last report may have been
     * lower.
     */
    public void onDownloadChanged(DownloadManager downloadManager, Download download, Exception finalException) {
        switch (download.state) {
            case Download.STATE_COMPLETED:
                listener.onDownloadUpdate(download.request.id, 100.0f);
                listener.onDownloadComplete(download.request.id);
                if(progressTimer != null) {
                    progressTimer.cancel();
                }
                downloading = false;
                break;
            case Download.STATE_DOWNLOADING:
                downloading = true;
                // Each DOWNLOADING change starts a fresh timer bound to that Download and the
                // current listener.
                progressTimer = new ProgressTimer(download, listener);
                progressTimer.start();
                break;
            // Every state listed here stops polling; a state not listed leaves both the timer and
            // the flag as they were.
            case Download.STATE_FAILED:
            case Download.STATE_REMOVING:
            case Download.STATE_QUEUED:
            case Download.STATE_STOPPED:
            case Download.STATE_RESTARTING:
                if(progressTimer != null) {
                    progressTimer.cancel();
                }
                downloading = false;
        }
    }

    private boolean isDownloading() {
        return downloading;
    }

    static {
        SUPPORTED_TRACK_TYPES = ImmutableList.of(C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO);
    }
}
