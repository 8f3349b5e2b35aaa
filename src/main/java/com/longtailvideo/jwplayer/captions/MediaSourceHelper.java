/*
 * Builds Media3 playback inputs for the player: MediaSource objects for a uri or playlist item,
 * the data source factories that fetch their bytes, and MediaItem conversions of PlaylistItem.
 * Each source builder picks a data source factory (AssetDataSource for asset uris, otherwise an
 * HTTP-backed DefaultDataSourceFactory), then picks a DASH, SmoothStreaming, HLS or progressive
 * factory by content type code and registers the debug logger on the player handler. The HTTP
 * factory forwards transfer events to an optional bandwidth meter and reports each requested url
 * to JWWebViewClientHelper. Every member is static and the only shared state is the constant asset
 * prefix.
 */
package com.longtailvideo.jwplayer.captions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.AssetDataSource;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.DefaultDataSourceFactory;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.dash.DefaultDashChunkSource;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.offline.DownloadRequest;
import androidx.media3.exoplayer.smoothstreaming.DefaultSsChunkSource;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.extractor.DefaultExtractorsFactory;

import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.longtailvideo.jwplayer.captions.types.MediaTypes;
import com.longtailvideo.jwplayer.player.PlayerEventLogger;
import com.longtailvideo.jwplayer.utils.JWWebViewClientHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class MediaSourceHelper {
  private static final String assetPrefix = "asset:///";

  // Content types used here: 0 = SmoothStreaming, 1 = DASH, 2 = HLS, 3 = progressive, -1 = infer from the uri.
  private static MediaSource createDrmProtectedSource(
          Context context,
          Uri uri,
          int inferredContentType,
          boolean allowCrossProtocolRedirects,
          boolean allowChunkLessPreparation,
          PlaylistItem playlistItem,
          Map<String, String> userAgent,
          DefaultBandwidthMeter bandwidthMeter,
          Handler playerHandler,
          PlayerEventLogger playerDebug,
          DrmSessionManagerProvider drmSessionManager
  ) {
    // Resolves a code of -1 from the uri. Then, when the playlist item has a DRM config but no
    // custom MediaDrmCallback, the MediaItem comes from toMediaItem, so the Widevine license uri
    // travels inside the item. Otherwise the source is built from the bare uri and DRM comes only
    // from the given drmSessionManager provider.
    DataSource.Factory dataSourceFactory;
    int contentType = inferredContentType;
    // Example: -1 with a uri path ending in .m3u8 makes Util.inferContentType report HLS, so
    // contentType becomes 2 and the HLS case below is taken.
    if (inferredContentType == -1) {
      int inferContentType = Util.inferContentType(uri);
      // DASH maps to 1, HLS to 2, SmoothStreaming to 0, and every other inferred type falls
      // through to 3, progressive.
      if (inferContentType != C.TYPE_DASH) {
        if (inferContentType == C.TYPE_HLS) {
          contentType = 2;
        } else if (inferContentType != C.TYPE_SS) {
          contentType = 3;
        } else {
          contentType = 0;
        }
      } else {
        contentType = 1;
      }
    }

    // All three conditions must hold for this branch; a null item, an item with its own
    // MediaDrmCallback, or an item without DRM config takes the uri-only branch.
    if (playlistItem != null && playlistItem.getMediaDrmCallback() == null && playlistItem.getDrmConfig() != null) {
      if (isAssetUri(uri)) {
        dataSourceFactory = createAssetDataSourceFactory(context);
      } else {
        // Only this factory receives the bandwidth meter, so only the transfers it creates update
        // bandwidth estimates.
        dataSourceFactory = createDataSourceFactory(context, userAgent, bandwidthMeter, allowCrossProtocolRedirects);
      }
      MediaSource mediaSource;
      MediaItem mediaItem =
              toMediaItem(playlistItem);
      switch (contentType) {
        case 1:
          DefaultDashChunkSource.Factory dashChunkSourceFactory =
                  new DefaultDashChunkSource.Factory(dataSourceFactory);
          // The manifest is loaded through a second factory built with a null meter, so manifest
          // fetches reach JWWebViewClientHelper but not the bandwidth meter, while chunk loads go
          // through dataSourceFactory.
          mediaSource =
                  new DashMediaSource.Factory(
                          dashChunkSourceFactory,
                          createDataSourceFactory(
                                  context,
                                  userAgent,
                                  null,
                                  allowCrossProtocolRedirects)).createMediaSource(mediaItem);
          break;
        case 0:
          DefaultSsChunkSource.Factory ssChunkSourceFactory =
                  new DefaultSsChunkSource.Factory(dataSourceFactory);
          mediaSource = new SsMediaSource.Factory(
                  ssChunkSourceFactory,
                  createDataSourceFactory(context, userAgent, null, allowCrossProtocolRedirects)
          ).createMediaSource(mediaItem);
          break;
        case 2:
          // HLS uses one factory for playlists and segments; with chunkless preparation allowed,
          // the source may prepare from playlist information alone instead of loading segments
          // first.
          mediaSource = new HlsMediaSource.Factory(dataSourceFactory)
                  .setAllowChunklessPreparation(allowChunkLessPreparation)
                  .createMediaSource(mediaItem);
          break;
        case 3:
          DefaultExtractorsFactory defaultExtractorsFactory = new DefaultExtractorsFactory();
          defaultExtractorsFactory.setConstantBitrateSeekingEnabled(true);

          mediaSource =
                  new ProgressiveMediaSource.Factory(
                          dataSourceFactory
                  ).createMediaSource(mediaItem);
          break;
        default:
          // Reached for any code outside 0 to 3; -1 never gets here because it was resolved above.
          throw new IllegalStateException("Unsupported type: " + contentType);
      }
      // Load events from the source are delivered to playerDebug on the thread of playerHandler.
      mediaSource.addEventListener(playerHandler, playerDebug);
      return mediaSource;
    } else {
      if (isAssetUri(uri)) {
        dataSourceFactory = createAssetDataSourceFactory(context);
      } else {
        dataSourceFactory = createDataSourceFactory(context, userAgent, bandwidthMeter, allowCrossProtocolRedirects);
      }

      MediaSource mediaSource;
      switch (contentType) {
        case 1:
          DefaultDashChunkSource.Factory dashChunkSourceFactory =
                  new DefaultDashChunkSource.Factory(dataSourceFactory);
          // The MediaItem carries only the uri, with no metadata, tag or DRM configuration, so
          // protection depends entirely on the provider set on the factory.
          mediaSource =
                  new DashMediaSource.Factory(
                          dashChunkSourceFactory,
                          createDataSourceFactory(
                                  context,
                                  userAgent,
                                  null,
                                  allowCrossProtocolRedirects))
                          .setDrmSessionManagerProvider(drmSessionManager)
                          .createMediaSource(new MediaItem.Builder().setUri(uri).build());
          break;
        case 0:
          DefaultSsChunkSource.Factory ssChunkSourceFactory =
                  new DefaultSsChunkSource.Factory(dataSourceFactory);
          mediaSource =
                  new SsMediaSource.Factory(
                          ssChunkSourceFactory,
                          createDataSourceFactory(
                                  context, userAgent, null, allowCrossProtocolRedirects))
                          .setDrmSessionManagerProvider(drmSessionManager)
                          .createMediaSource(new MediaItem.Builder().setUri(uri).build());
          break;
        case 2:
          mediaSource =
                  new HlsMediaSource.Factory(dataSourceFactory)
                          .setDrmSessionManagerProvider(drmSessionManager)
                          .setAllowChunklessPreparation(allowChunkLessPreparation)
                          .createMediaSource(new MediaItem.Builder().setUri(uri).build());
          break;
        case 3:
          DefaultExtractorsFactory defaultExtractorsFactory = new DefaultExtractorsFactory();
          defaultExtractorsFactory.setConstantBitrateSeekingEnabled(true);
          mediaSource =
                  new ProgressiveMediaSource.Factory(
                          dataSourceFactory
                  ).setDrmSessionManagerProvider(drmSessionManager
                  ).createMediaSource(new MediaItem.Builder().setUri(uri).build());
          break;
        default:
          throw new IllegalStateException("Unsupported type: " + contentType);
      }

      mediaSource.addEventListener(playerHandler, playerDebug);
      return mediaSource;
    }
  }

  /**
   * Builds a source for a playlist item without DRM session wiring, relying on any DRM
   * configuration that toMediaItem puts in the item. The uri argument only chooses between asset
   * and HTTP loading; the media uri itself comes from the playlist item's file or first source.
   */
  private static MediaSource createPlaylistSource(
          Context context,
          Uri uri,
          int inferredContentType,
          boolean allowCrossProtocolRedirects,
          boolean allowChunkLessPreparation,
          Map<String, String> userAgent,
          DefaultBandwidthMeter bandwidthMeter,
          Handler playerHandler,
          PlayerEventLogger playerDebug,
          PlaylistItem playlistItem
  ) {
    DataSource.Factory dataSourceFactory;
    int contentType = inferredContentType;

    // The asset check looks at the uri argument, not the playlist item's file, so callers must
    // pass the uri that matches the item.
    if (isAssetUri(uri)) {
      dataSourceFactory = createAssetDataSourceFactory(context);
    } else {
      dataSourceFactory = createDataSourceFactory(context, userAgent, bandwidthMeter, allowCrossProtocolRedirects);
    }
    MediaSource mediaSource;
    MediaItem mediaItem =
            toMediaItem(playlistItem);

    switch (contentType) {
      case 1:
        DefaultDashChunkSource.Factory dashChunkSourceFactory =
                new DefaultDashChunkSource.Factory(dataSourceFactory);
        mediaSource =
                new DashMediaSource.Factory(
                        dashChunkSourceFactory,
                        createDataSourceFactory(
                                context,
                                userAgent,
                                null,
                                allowCrossProtocolRedirects)).createMediaSource(mediaItem);
        break;
      case 0:
        DefaultSsChunkSource.Factory ssChunkSourceFactory =
                new DefaultSsChunkSource.Factory(dataSourceFactory);
        mediaSource = new SsMediaSource.Factory(
                ssChunkSourceFactory,
                createDataSourceFactory(context, userAgent, null, allowCrossProtocolRedirects)
        ).createMediaSource(mediaItem);
        break;
      case 2:
        mediaSource = new HlsMediaSource.Factory(dataSourceFactory)
                .setAllowChunklessPreparation(allowChunkLessPreparation)
                .createMediaSource(mediaItem);
        break;
      case 3:
        DefaultExtractorsFactory defaultExtractorsFactory = new DefaultExtractorsFactory();
        defaultExtractorsFactory.setConstantBitrateSeekingEnabled(true);

        mediaSource =
                new ProgressiveMediaSource.Factory(
                        dataSourceFactory
                ).createMediaSource(mediaItem);
        break;
      default:
        // Unlike createDrmProtectedSource, this method does not resolve -1, so an unresolved code
        // throws here.
        throw new IllegalStateException("Unsupported type: " + contentType);
    }
    mediaSource.addEventListener(playerHandler, playerDebug);
    return mediaSource;
  }

  /**
   * Same construction as the uri-only branch of createDrmProtectedSource: the item is built from
   * the uri and DRM comes from the provider. The code must already be 0 to 3; -1 throws.
   */
  private static MediaSource createSourceWithDrm(
          Context context,
          Uri uri,
          int inferredContentType,
          boolean allowCrossProtocolRedirects,
          boolean allowChunkLessPreparation,
          Map<String, String> userAgent,
          DefaultBandwidthMeter bandwidthMeter,
          Handler playerHandler,
          PlayerEventLogger playerDebug,
          DrmSessionManagerProvider drmSessionManager) {
    DataSource.Factory dataSourceFactory;
    int contentType = inferredContentType;

    if (isAssetUri(uri)) {
      dataSourceFactory = createAssetDataSourceFactory(context);
    } else {
      dataSourceFactory = createDataSourceFactory(
              context,
              userAgent,
              bandwidthMeter,
              allowCrossProtocolRedirects);
    }
    MediaSource mediaSource;

    switch (contentType) {
      case 1:
        DefaultDashChunkSource.Factory dashChunkSourceFactory =
                new DefaultDashChunkSource.Factory(dataSourceFactory);
        mediaSource =
                new DashMediaSource.Factory(
                        dashChunkSourceFactory,
                        createDataSourceFactory(
                                context,
                                userAgent,
                                null,
                                allowCrossProtocolRedirects))
                        .setDrmSessionManagerProvider(drmSessionManager)
                        .createMediaSource(new MediaItem.Builder().setUri(uri).build());
        break;
      case 0:
        DefaultSsChunkSource.Factory ssChunkSourceFactory =
                new DefaultSsChunkSource.Factory(dataSourceFactory);
        mediaSource =
                new SsMediaSource.Factory(
                        ssChunkSourceFactory,
                        createDataSourceFactory(
                                context, userAgent, null, allowCrossProtocolRedirects))
                        .setDrmSessionManagerProvider(drmSessionManager)
                        .createMediaSource(new MediaItem.Builder().setUri(uri).build());
        break;
      case 2:
        mediaSource =
                new HlsMediaSource.Factory(dataSourceFactory)
                        .setDrmSessionManagerProvider(drmSessionManager)
                        .setAllowChunklessPreparation(allowChunkLessPreparation)
                        .createMediaSource(new MediaItem.Builder().setUri(uri).build());
        break;
      case 3:
        DefaultExtractorsFactory defaultExtractorsFactory = new DefaultExtractorsFactory();
        defaultExtractorsFactory.setConstantBitrateSeekingEnabled(true);
        mediaSource =
                new ProgressiveMediaSource.Factory(
                        dataSourceFactory
                ).setDrmSessionManagerProvider(drmSessionManager
                ).createMediaSource(new MediaItem.Builder().setUri(uri).build());
        break;
      default:
        throw new IllegalStateException("Unsupported type: " + contentType);
    }

    mediaSource.addEventListener(playerHandler, playerDebug);
    return mediaSource;
  }

  /**
   * The map passed as customHeaders becomes default request properties on every HTTP request,
   * while the User-Agent comes from getUserAgent. A null bandwidthMeter is allowed and only
   * disables meter updates.
   */
  public static DataSource.Factory createDataSourceFactory(
          Context context,
          Map<String, String> customHeaders,
          DefaultBandwidthMeter bandwidthMeter,
          boolean allowCrossProtocolRedirects
  ) {
    String userAgent = getUserAgent(context);
    DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory()
            .setUserAgent(userAgent)
            .setTransferListener(new TransferListener() {
              @Override
              public void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {
                if (bandwidthMeter != null) {
                  bandwidthMeter.onTransferInitializing(source, dataSpec, isNetwork);
                }
              }

              @Override
              public void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
                if (bandwidthMeter != null) {
                  bandwidthMeter.onTransferStart(source, dataSpec, isNetwork);
                }

                Objects.toString(dataSpec.uri);
                // Every started transfer reports its uri, including manifest loads; String.valueOf
                // turns a null uri into the text null rather than throwing.
                JWWebViewClientHelper.onUrlRequest(String.valueOf(dataSpec.uri));
              }

              @Override
              public void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
                if (bandwidthMeter != null) {
                  bandwidthMeter.onBytesTransferred(source, dataSpec, isNetwork, bytesTransferred);
                }
              }

              @Override
              public void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
                if (bandwidthMeter != null) {
                  bandwidthMeter.onTransferEnd(source, dataSpec, isNetwork);
                }
              }
            })
            .setConnectTimeoutMs(DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS)
            .setReadTimeoutMs(DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS)
            .setAllowCrossProtocolRedirects(allowCrossProtocolRedirects);

    if (customHeaders != null) {
      httpDataSourceFactory.setDefaultRequestProperties(customHeaders);
    }

    // Wrapping the HTTP factory in DefaultDataSourceFactory lets local schemes such as file and
    // content be read without HTTP, while http and https go through the factory above.
    return new DefaultDataSourceFactory(context, httpDataSourceFactory);
  }

  /**
   * Each createDataSource call returns a new AssetDataSource bound to the given context. For DASH
   * and SmoothStreaming, manifests still load through createDataSourceFactory even when chunks use
   * this factory.
   */
  public static DataSource.Factory createAssetDataSourceFactory(final Context context) {
    return new DataSource.Factory() {
      @Override
      public DataSource createDataSource() {
        return new AssetDataSource(context);
      }
    };
  }

  /**
   * Example: version name 2.3 on Android 14 yields ExoPlayerDemo/2.3 (Linux;Android 14)
   * AndroidXMedia3/1.4.1.
   */
  private static String getUserAgent(Context context) {
    return buildUserAgent("ExoPlayerDemo", getAppVersionName(context));
  }

  /**
   * Generates user agent with the format {@code appName/appVersion (Linux;Android androidVersion)
   * AndroidXMedia3/1.4.1}.
   *
   * @param appName       Application name.
   * @param appVersion    Application version.
   */
  private static String buildUserAgent(String appName, String appVersion) {
    return String.format(
            "%s/%s (Linux;Android %s) %s",
            appName,
            appVersion,
            Build.VERSION.RELEASE,
            "AndroidXMedia3/1.4.1");
  }

  private static String getAppVersionName(Context context) {
    String packageName = context.getPackageName();

    try {
      // Flags 0 request no extra package details; only versionName is read.
      return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      // A missing package still yields a usable user agent, with a question mark as the version
      // segment.
      return "?";
    }
  }

  /**
   * Swaps the raw library codes into this class's numbering: 0 becomes 1, 1 becomes 0, 2 stays 2,
   * and any other value becomes progressive 3.
   */
  private static int getContentType(Uri uri) {
    int type = Util.inferContentType(uri);
    if (type != 0) {
      if (type != 1) {
        if (type != 2) {
          return 3;
        }

        return 2;
      }

      return 0;
    }
    return 1;
  }

  public static boolean isAssetUri(Uri file) {
    return file.toString().startsWith(assetPrefix);
  }

  private static PlaylistItem getPlaylistItemTag(MediaItem mediaItem) {
    // Recovers the playlist item that toMediaItem and buildDownloadMediaItem store as the tag;
    // returns null when the item has no local configuration, and a tag of another type throws
    // ClassCastException.
    return (PlaylistItem) (mediaItem.localConfiguration != null ? mediaItem.localConfiguration.tag : null);
  }

  /**
   * Starts from toMediaItem and then overrides id, uri, mime type, cache key and stream keys with
   * values from the download request, so playback reads the downloaded content rather than the
   * original file.
   */
  private static MediaItem buildDownloadMediaItem(PlaylistItem playlistItem, DownloadRequest downloadRequest) {
    if (playlistItem == null) {
      return null;
    }

    MediaMetadata mediaMetadata = new MediaMetadata.Builder()
            .setTitle(playlistItem.getTitle()).build();

    MediaItem.DrmConfiguration drm = null;
    // With an offline key set id, the Widevine configuration carries only that key set and no
    // license uri, and replaces the one from toMediaItem; without it, whatever DRM configuration
    // toMediaItem set is kept.
    if (downloadRequest.keySetId != null) {
      drm = new MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
              .setKeySetId(downloadRequest.keySetId).build();
    }

    MediaItem.Builder builder = toMediaItem(playlistItem).buildUpon()
            .setMediaMetadata(mediaMetadata)
            .setMediaId(downloadRequest.id)
            .setUri(downloadRequest.uri)
            .setTag(playlistItem)
            .setMimeType(downloadRequest.mimeType)
            .setCustomCacheKey(downloadRequest.customCacheKey)
            .setStreamKeys(downloadRequest.streamKeys);

    // An item without tracks gets an explicitly empty subtitle list.
    List<MediaItem.SubtitleConfiguration> subtitles = new ArrayList<>();
    if (playlistItem.getTracks() != null && !playlistItem.getTracks().isEmpty()) {
      subtitles = getSubtitleConfigurations(playlistItem);
    }

    builder = builder.setSubtitleConfigurations(subtitles);
    if (drm != null) {
      builder.setDrmConfiguration(drm);
    }
    return builder.build();
  }

  /**
   * Picks the item's file, falling back to its first source, derives the mime type from that uri,
   * and stores the playlist item as the tag. Widevine DRM with the configured license uri is added
   * only when a DRM config is present.
   */
  public static MediaItem toMediaItem(PlaylistItem playlistItem) {
    if (playlistItem == null) return null;
    String file;
    if (playlistItem.getFile() == null) {
      // When getFile is null, the sources list must hold at least one entry, or get(0) throws.
      file = playlistItem.getSources().get(0).getFile();
    } else {
      file = playlistItem.getFile();
    }
    String mimeType = MediaTypes.mimeTypeFromUri(Uri.parse(file));
    MediaItem.DrmConfiguration drm = null;
    if (playlistItem.getDrmConfig() != null) {
      drm = new MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID).setLicenseUri(playlistItem.getDrmConfig().getLicenseUri()).build();
    }

    MediaItem.Builder builder = new MediaItem.Builder()
            .setMediaMetadata(new MediaMetadata.Builder()
                    .setTitle(playlistItem.getTitle()).build())
            .setMediaId(playlistItem.getMediaId())
            .setUri(file)
            .setTag(playlistItem)
            .setMimeType(mimeType);

    if (drm != null) {
      builder.setDrmConfiguration(drm);
    }

    return builder.build();
  }

  /**
   * Keeps only tracks whose kind is CAPTIONS, in their original order. For example, tracks of
   * kinds CAPTIONS, another kind and CAPTIONS yield two subtitle configurations. Returns an empty
   * list when the item has no tracks.
   */
  private static List<MediaItem.SubtitleConfiguration> getSubtitleConfigurations(PlaylistItem playlistItem) {
    List<MediaItem.SubtitleConfiguration> subtitles = new ArrayList<>();
    if (playlistItem.getTracks() != null && !playlistItem.getTracks().isEmpty()) {
      subtitles = new ArrayList<>();
      for (Caption caption: playlistItem.getTracks()) {
        if (caption.getKind() == CaptionType.CAPTIONS) {
          subtitles.add(SubtitleHelper.toSubtitleConfiguration(caption));
        }
      }
    }
    return subtitles;
  }
}
