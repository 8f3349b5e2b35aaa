/*
 * Writes the public fields of an Analytics object into a JSONObject under fixed keys, for use
 * through the JsonSerializer interface.
 */
package com.jwplayer.api.json.helpers;

import com.jwplayer.api.json.JsonSerializer;
import com.longtailvideo.jwplayer.analytics.Analytics;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApplicationInfoJson implements JsonSerializer {

  public static final String APPLICATION_NAME_KEY = "applicationname";
  public static final String BUNDLE_ID_KEY = "bundleId";
  public static final String IOS_SDK_VERSION_KEY = "iossdkversion";
  public static final String DEVICE_MODEL_KEY = "deviceModel";
  public static final String SDK_PLATFORM_KEY = "sdkplatform";
  public static final String TEXT_TO_SPEECH_KEY = "texttospeech";
  public static final String SYSTEM_CAPTIONS_KEY = "systemcaptions";
  public static final String HARDWARE_ACCELERATION_KEY = "hardwareacceleration";

  @Override
  public JSONObject toJson(Object object) {
    // The cast throws ClassCastException for anything other than an Analytics instance.
    return applicationInfoToJson((Analytics) object);
  }

  public static JSONObject applicationInfoToJson(Analytics applicationInfo) {
    JSONObject json = new JSONObject();
    try {
      json.put(APPLICATION_NAME_KEY, applicationInfo.applicationName);
      json.put(BUNDLE_ID_KEY, applicationInfo.bundleId);
      // The sdkVersion field is stored under the iossdkversion key.
      json.put(IOS_SDK_VERSION_KEY, applicationInfo.sdkVersion);
      json.put(DEVICE_MODEL_KEY, applicationInfo.deviceModel);
      json.put(SDK_PLATFORM_KEY, applicationInfo.sdkPlatform);
      // The two caption and speech flags are written as integers, so true becomes 1 and false
      // becomes 0. Hardware acceleration is written unchanged.
      json.put(TEXT_TO_SPEECH_KEY, applicationInfo.textToSpeech ? 1 : 0);
      json.put(SYSTEM_CAPTIONS_KEY, applicationInfo.systemCaptions ? 1 : 0);
      json.put(HARDWARE_ACCELERATION_KEY, applicationInfo.hardwareAcceleration);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    return json;
  }
}
