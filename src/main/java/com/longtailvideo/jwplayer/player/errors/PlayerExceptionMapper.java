/*
 * Turns a playback exception into a PlayerError that holds a numeric code and an ExceptionKey for
 * the message shown to the user. fromException first strips nested ExoPlaybackException layers to
 * reach the underlying cause. It looks up that cause's exact class in a static table to get an
 * ExceptionType, then switches on that type to pick the code and key. A null input, an unlisted
 * class or an unmatched type falls back to code 270100 with technicalError. The table is filled
 * once in the static initializer and is only read after that.
 */
package com.longtailvideo.jwplayer.player.errors;

import android.media.MediaCodec;

import androidx.media3.common.IllegalSeekPositionException;
import androidx.media3.common.ParserException;
import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.datasource.AssetDataSource;
import androidx.media3.datasource.ContentDataSource;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.RawResourceDataSource;
import androidx.media3.decoder.DecoderException;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.dash.DashManifestStaleException;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.KeysExpiredException;
import androidx.media3.exoplayer.drm.UnsupportedDrmException;
import androidx.media3.exoplayer.hls.SampleQueueMappingException;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.exoplayer.smoothstreaming.manifest.SsManifestParser;
import androidx.media3.exoplayer.source.BehindLiveWindowException;
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException;
import androidx.media3.extractor.text.SubtitleDecoderException;

import com.jwplayer.pub.api.errors.ExceptionKey;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps exceptions to {@link PlayerError} objects
 */
public final class PlayerExceptionMapper
{
  /**
   * Lookups use getClass(), so matching is by exact runtime class. A subclass of a listed
   * exception that is not listed itself does not inherit its parent's entry and gets the default
   * error.
   */
  private static Map<Class<? extends Throwable>, ExceptionType> exceptionTypeCodes = new HashMap<>();
  static {
    // Each HTTP variant has its own entry because matching ignores inheritance between these
    // exception classes.
    exceptionTypeCodes.put(HttpDataSource.InvalidResponseCodeException.class, ExceptionType.HttpInvalidResponseCodeException);
    exceptionTypeCodes.put(HttpDataSource.HttpDataSourceException.class, ExceptionType.HttpDataSourceException);
    exceptionTypeCodes.put(HttpDataSource.CleartextNotPermittedException.class, ExceptionType.ClearTextNotPermitted);
    exceptionTypeCodes.put(HttpDataSource.InvalidContentTypeException.class, ExceptionType.InvalidContentTypeException);

    exceptionTypeCodes.put(AssetDataSource.AssetDataSourceException.class, ExceptionType.AssetDataSourceException);
    exceptionTypeCodes.put(ContentDataSource.ContentDataSourceException.class, ExceptionType.ContentDataSourceException);
    exceptionTypeCodes.put(FileDataSource.FileDataSourceException.class, ExceptionType.FileDataSourceException);
    exceptionTypeCodes.put(RawResourceDataSource.RawResourceDataSourceException.class, ExceptionType.RawResourceDataSourceException);

    exceptionTypeCodes.put(MediaCodecRenderer.DecoderInitializationException.class, ExceptionType.DecoderInitializationException);
    exceptionTypeCodes.put(MediaCodecUtil.DecoderQueryException.class, ExceptionType.DecoderQueryException);

    exceptionTypeCodes.put(MediaCodec.CryptoException.class, ExceptionType.DrmCryptoException);
    exceptionTypeCodes.put(DefaultDrmSessionManager.MissingSchemeDataException.class, ExceptionType.DrmMissingSchemeDataException);
    exceptionTypeCodes.put(DrmSession.DrmSessionException.class, ExceptionType.DrmSessionException);
    exceptionTypeCodes.put(KeysExpiredException.class, ExceptionType.DrmKeysExpiredException);
    exceptionTypeCodes.put(UnsupportedDrmException.class, ExceptionType.UnsupportedDrmException);

    exceptionTypeCodes.put(DecoderException.class, ExceptionType.AudioDecoderException);
    exceptionTypeCodes.put(AudioProcessor.UnhandledAudioFormatException.class, ExceptionType.AudioProcessorUnhandledFormatException);
    exceptionTypeCodes.put(AudioSink.ConfigurationException.class, ExceptionType.AudioSinkConfigurationException);
    exceptionTypeCodes.put(AudioSink.InitializationException.class, ExceptionType.AudioSinkInitializationException);
    exceptionTypeCodes.put(AudioSink.WriteException.class, ExceptionType.AudioSinkWriteException);
    exceptionTypeCodes.put(DefaultAudioSink.InvalidAudioTrackTimestampException.class, ExceptionType.InvalidAudioTrackTimestampException);

    exceptionTypeCodes.put(SubtitleDecoderException.class, ExceptionType.SubtitleDecoderException);

    exceptionTypeCodes.put(SampleQueueMappingException.class, ExceptionType.HlsSampleQueueMappingException);
    exceptionTypeCodes.put(HlsPlaylistTracker.PlaylistResetException.class, ExceptionType.HlsPlaylistResetException);
    exceptionTypeCodes.put(HlsPlaylistTracker.PlaylistStuckException.class, ExceptionType.HlsPlaylistStuckException);

    exceptionTypeCodes.put(SsManifestParser.MissingFieldException.class, ExceptionType.SsMissingFieldException);

    exceptionTypeCodes.put(DashManifestStaleException.class, ExceptionType.DashManifestStaleException);

    exceptionTypeCodes.put(BehindLiveWindowException.class, ExceptionType.BehindLiveWindowException);
    exceptionTypeCodes.put(UnrecognizedInputFormatException.class, ExceptionType.UnrecognizedInputFormatException);
    exceptionTypeCodes.put(IllegalSeekPositionException.class, ExceptionType.IllegalSeekPositionException);
    exceptionTypeCodes.put(ParserException.class, ExceptionType.ParserException);
    exceptionTypeCodes.put(IllegalArgumentException.class, ExceptionType.IllegalArgumentException);
    // IOException and ExoPlaybackException match only when the thrown object is exactly that
    // class. For ExoPlaybackException this happens only when it has no cause, because otherwise
    // the unwrapping loop moves past it.
    exceptionTypeCodes.put(IOException.class, ExceptionType.IOException);
    exceptionTypeCodes.put(ExoPlaybackException.class, ExceptionType.ExoPlaybackException);
  }

  /**
   * Maps an {@link Exception} to an appropriate {@link PlayerError} object
   *
   * @param exception the exception
   * @return the mapped error. A generic PlayerError is returned if the exception could not be mapped to any JW Player error code
   */
  public static PlayerError fromException(Exception exception) {
    // Returned for null input, unlisted classes and unmatched types. A bare ExoPlaybackException
    // also maps to the same code, 270100.
    PlayerError defaultError = new PlayerError(270100, ExceptionKey.technicalError);

    if (exception == null) {
      return defaultError;
    }

    Throwable e = exception;

    // Removes ExoPlaybackException wrappers one cause at a time. It stops at the first
    // non-ExoPlaybackException or at a wrapper with no cause. Example: an ExoPlaybackException
    // caused by InvalidResponseCodeException is mapped using the HTTP exception. An
    // ExoPlaybackException caused by a RuntimeException stops at the RuntimeException, which is
    // unlisted and yields the default.
    while(e.getCause() != null && e instanceof ExoPlaybackException) {
      e = e.getCause();
    }

    // A type is found only when the exact class of the unwrapped throwable is a key in the table.
    ExceptionType exceptionType = exceptionTypeCodes.get(e.getClass());
    if (exceptionType == null) {
      return defaultError;
    }
    int playerErrorCode;

    switch (exceptionType) {
      case HttpDataSourceException:
        return new PlayerError(271000, ExceptionKey.technicalError);
      case HttpInvalidResponseCodeException:
        // Adds the HTTP status to the base. For example, a 404 response gives 271000 + 404 =
        // 271404 and a 503 gives 271503. The cast holds because this type is chosen only for that
        // exact class.
        playerErrorCode = 271000 + ((HttpDataSource.InvalidResponseCodeException) e).responseCode;
        return new PlayerError(playerErrorCode, ExceptionKey.technicalError);
      case ClearTextNotPermitted:
        return new PlayerError(271010, ExceptionKey.technicalError);
      case InvalidContentTypeException:
        return new PlayerError(271020, ExceptionKey.technicalError);

      case AssetDataSourceException:
        return new PlayerError(271710, ExceptionKey.technicalError);
      case ContentDataSourceException:
        return new PlayerError(271720, ExceptionKey.technicalError);
      case FileDataSourceException:
        return new PlayerError(271730, ExceptionKey.technicalError);
      case RawResourceDataSourceException:
        return new PlayerError(271740, ExceptionKey.technicalError);

      // In Media3, codecInfo is null when no suitable decoder was found, which maps to 272002 with
      // cantPlayVideo. When a decoder was found but failed to initialise, the result is 272001
      // with technicalError.
      case DecoderInitializationException:
        return ((MediaCodecRenderer.DecoderInitializationException) e).codecInfo == null ?
          new PlayerError(272002, ExceptionKey.cantPlayVideo) : new PlayerError(272001, ExceptionKey.technicalError);
      case DecoderQueryException:
        return new PlayerError(272003, ExceptionKey.technicalError);

      // All DRM failures share the protectedContent key and differ only in the last digit, from
      // 276001 to 276005.
      case DrmCryptoException:
        return new PlayerError(276005, ExceptionKey.protectedContent);
      case DrmMissingSchemeDataException:
        return new PlayerError(276001, ExceptionKey.protectedContent);
      case DrmSessionException:
        return new PlayerError(276002, ExceptionKey.protectedContent);
      case DrmKeysExpiredException:
        return new PlayerError(276003, ExceptionKey.protectedContent);
      case UnsupportedDrmException:
        return new PlayerError(276004, ExceptionKey.protectedContent);

      case AudioDecoderException:
        return new PlayerError(274100, ExceptionKey.technicalError);
      case AudioProcessorUnhandledFormatException:
        return new PlayerError(274101, ExceptionKey.technicalError);
      case AudioSinkConfigurationException:
        return new PlayerError(274102, ExceptionKey.technicalError);
      case AudioSinkInitializationException:
        return new PlayerError(274103, ExceptionKey.technicalError);
      case AudioSinkWriteException:
        return new PlayerError(274104, ExceptionKey.technicalError);
      case InvalidAudioTrackTimestampException:
        return new PlayerError(274105, ExceptionKey.technicalError);

      case IllegalSeekPositionException:
        return new PlayerError(270101, ExceptionKey.technicalError);
      case IllegalArgumentException:
        return new PlayerError(270000, ExceptionKey.technicalError);
      case IOException:
        return new PlayerError(270001, ExceptionKey.technicalError);
      case ExoPlaybackException:
        return new PlayerError(270100, ExceptionKey.technicalError);

      case SsMissingFieldException:
        return new PlayerError(274300, ExceptionKey.technicalError);
      case SubtitleDecoderException:
        return new PlayerError(373100, ExceptionKey.technicalError);
      case HlsSampleQueueMappingException:
        return new PlayerError(274200, ExceptionKey.technicalError);
      case HlsPlaylistResetException:
        return new PlayerError(274201, ExceptionKey.technicalError);
      case HlsPlaylistStuckException:
        // A stuck HLS playlist and a stale DASH manifest are reported as liveStreamDown. Falling
        // behind the live window is reported as badConnection.
        return new PlayerError(274202, ExceptionKey.liveStreamDown);

      case DashManifestStaleException:
        return new PlayerError(274600, ExceptionKey.liveStreamDown);
      case BehindLiveWindowException:
        return new PlayerError(274000, ExceptionKey.badConnection);
      case UnrecognizedInputFormatException:
        return new PlayerError(274002, ExceptionKey.cantPlayVideo);
      case ParserException:
        return new PlayerError(270102, ExceptionKey.technicalError);
      // Reached for any ExceptionType value that has no case above.
      default:
        // Unable to map
        return defaultError;
    }
  }

  /**
   * Walks the cause chain by the same rule as the loop in fromException. It returns the first
   * non-ExoPlaybackException, or the last wrapper when the chain ends. err must be non-null.
   */
  private static Throwable unwrapPlaybackException(final Throwable err) {
    Throwable e = err;
    while(e.getCause() != null && e instanceof ExoPlaybackException) {
      e = e.getCause();
    }
    return e;
  }
}
