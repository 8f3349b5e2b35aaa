/*
 * Builds a JSON bundle of localized player error messages from Android string resources.
 * errorsToJson gets the Context from the holder's weak reference. If the Context is still alive,
 * it nests the six messages under the current default language code and then under an errors key.
 * If the Context is gone or building fails, an empty object is returned, so callers always get a
 * JSONObject.
 */
package com.jwplayer.api.json.helpers;

import android.content.Context;

import com.jwplayer.api.json.JsonSerializer;
import com.jwplayer.pub.api.errors.ExceptionKey;
import com.longtailvideo.jwplayer.common.R;
import com.longtailvideo.jwplayer.util.WeakContextHolder;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorsJson implements JsonSerializer {
  public static final String ERRORS_KEY = "errors";
  private final String tag = "e";

  @Override
  public JSONObject toJson(Object object) {
    // The cast requires a WeakContextHolder; any other type throws ClassCastException.
    return errorsToJson((WeakContextHolder) object);
  }

  public final JSONObject errorsToJson(WeakContextHolder contextHolder) {

    JSONObject jsonObject;

    try {
      // The weakly held Context may already have been collected, in which case no strings can be
      // resolved.
      Context context = contextHolder.contextRef.get();
      if (context == null) {
        return emptyJson();
      }

      jsonObject = buildErrorsJson(context);
    } catch (JSONException e) {
      e.getMessage();
      // A JSONException during building discards any partial result and falls back to the empty
      // object.
      return emptyJson();
    }

    return jsonObject;
  }

  private JSONObject emptyJson() {
    JSONObject obj = new JSONObject();
    return obj;
  }

  private static JSONObject buildErrorsJson(Context context) throws JSONException {
    JSONObject jsonObject = new JSONObject();
    // getLanguage gives a code such as "en", so the result looks like {"en": {"errors":
    // {"badConnection": "...", ...}}}; each error key is the ExceptionKey constant name.
    String languageCode = Locale.getDefault().getLanguage();
    JSONObject errorsJson = new JSONObject();
    JSONObject localisationJson = new JSONObject();

    // getErrorString returns null for an empty resource string, and put with a null value leaves
    // that error key out of the map.
    errorsJson.put(ExceptionKey.badConnection.name(),
        getErrorString(context, R.string.jwplayer_errors_bad_connection));
    errorsJson.put(ExceptionKey.cantLoadPlayer.name(),
        getErrorString(context, R.string.jwplayer_errors_cant_load_player));
    errorsJson.put(ExceptionKey.cantPlayVideo.name(),
        getErrorString(context, R.string.jwplayer_errors_cant_play_video));
    errorsJson.put(ExceptionKey.liveStreamDown.name(),
        getErrorString(context, R.string.jwplayer_errors_live_stream_down));
    errorsJson.put(ExceptionKey.protectedContent.name(),
        getErrorString(context, R.string.jwplayer_errors_protected_content));
    errorsJson.put(ExceptionKey.technicalError.name(),
        getErrorString(context, R.string.jwplayer_errors_technical_error));

    localisationJson.put(ERRORS_KEY, errorsJson);
    jsonObject.put(languageCode, localisationJson);
    return jsonObject;
  }

  private static JSONObject buildErrorsJsonNoLanguage(Context context) throws JSONException {
    JSONObject jsonObject = new JSONObject();

    JSONObject errorsJson = new JSONObject();

    errorsJson.put(ExceptionKey.badConnection.name(),
        getErrorString(context, R.string.jwplayer_errors_bad_connection));
    errorsJson.put(ExceptionKey.cantLoadPlayer.name(),
        getErrorString(context, R.string.jwplayer_errors_cant_load_player));
    errorsJson.put(ExceptionKey.cantPlayVideo.name(),
        getErrorString(context, R.string.jwplayer_errors_cant_play_video));
    errorsJson.put(ExceptionKey.liveStreamDown.name(),
        getErrorString(context, R.string.jwplayer_errors_live_stream_down));
    errorsJson.put(ExceptionKey.protectedContent.name(),
        getErrorString(context, R.string.jwplayer_errors_protected_content));
    errorsJson.put(ExceptionKey.technicalError.name(),
        getErrorString(context, R.string.jwplayer_errors_technical_error));

    jsonObject.put(ERRORS_KEY, errorsJson);
    return jsonObject;
  }

  private static JSONObject buildErrorsJsonFlat(Context context) throws JSONException {
    JSONObject jsonObject = new JSONObject();

    jsonObject.put(ExceptionKey.badConnection.name(),
        getErrorString(context, R.string.jwplayer_errors_bad_connection));
    jsonObject.put(ExceptionKey.cantLoadPlayer.name(),
        getErrorString(context, R.string.jwplayer_errors_cant_load_player));
    jsonObject.put(ExceptionKey.cantPlayVideo.name(),
        getErrorString(context, R.string.jwplayer_errors_cant_play_video));
    jsonObject.put(ExceptionKey.liveStreamDown.name(),
        getErrorString(context, R.string.jwplayer_errors_live_stream_down));
    jsonObject.put(ExceptionKey.protectedContent.name(),
        getErrorString(context, R.string.jwplayer_errors_protected_content));
    jsonObject.put(ExceptionKey.technicalError.name(),
        getErrorString(context, R.string.jwplayer_errors_technical_error));

    return jsonObject;
  }

  private static String getErrorString(Context context, int stringId) {
    String errorString = context.getString(stringId);
    // An empty resource string is turned into null so that its error entry is dropped, not sent as
    // an empty message.
    if (errorString.isEmpty()) return null;

    return errorString;
  }



}
