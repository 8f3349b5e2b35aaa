/*
 * Parses an ad verification vendor description from JSON into a VerificationVendor. The object
 * must hold vendor, verificationParameters, a trackers object and a javaScriptResource object with
 * a url. If any of these is missing or has the wrong type, the parser returns null, not a partial
 * result. Only the verificationNotExecuted tracker list may be absent, and then it stays empty.
 */
package com.jwplayer.api.json.helpers;

import com.jwplayer.api.json.JsonParser2;
import com.jwplayer.pub.api.configuration.ads.VerificationVendor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VerificationVendorJson implements JsonParser2 {

  public static final String VENDOR_KEY = "vendor";
  public static final String VERIFICATION_PARAMETERS_KEY = "verificationParameters";
  public static final String JAVA_SCRIPT_RESOURCE_KEY = "javaScriptResource";
  public static final String URL_KEY = "url";
  public static final String TRACKERS_KEY = "trackers";
  public static final String VERIFICATION_NOT_EXECUTED_KEY = "verificationNotExecuted";

  @Override
  public Object parseJson(String verificationVendorJsonString) throws JSONException {
    return verificationVendorFromString(verificationVendorJsonString);
  }

  @Override
  public Object parseJson(JSONObject json) throws JSONException {
    return verificationVendorFromJson(json);
  }

  private static VerificationVendor verificationVendorFromString(String verificationVendorJsonString) throws JSONException {
    try {
      // Malformed text is printed and reported as null, not thrown.
      return verificationVendorFromJson(new JSONObject(verificationVendorJsonString));
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return null;
  }

  public static VerificationVendor verificationVendorFromJson(JSONObject json) throws JSONException {
    if (json == null) {
      return null;
    }

    String vendor;
    String verificationParameters;
    String url;
    List<String> verificationNotExecuted = new ArrayList<String>();

    try {
      vendor = json.getString(VENDOR_KEY);
      verificationParameters = json.getString(VERIFICATION_PARAMETERS_KEY);
      JSONObject trackers = json.getJSONObject(TRACKERS_KEY);
      // Starting from an empty array makes the loop run zero times when trackers has no
      // verificationNotExecuted entry.
      JSONArray verificationNotExecutedArray = new JSONArray();
      if(trackers.has(VERIFICATION_NOT_EXECUTED_KEY)) {
        verificationNotExecutedArray = trackers.getJSONArray(VERIFICATION_NOT_EXECUTED_KEY);
      }
      for(int i = 0; i < verificationNotExecutedArray.length(); i++) {
        // Each element must be a JSON string; {"verificationNotExecuted":["a","b"]} yields a
        // two-item list. A cast failure is not caught by the JSONException handler.
        verificationNotExecuted.add((String) verificationNotExecutedArray.get(i));
      }
      JSONObject javaScriptResource = json.getJSONObject(JAVA_SCRIPT_RESOURCE_KEY);
      url = javaScriptResource.getString(URL_KEY);
    }
    catch (JSONException e) {
      // Any missing key or wrong type here throws away everything read so far.
      return null;
    }

    // The constructor takes url second and verificationParameters last, an order that differs from
    // the order in which the values are read.
    return new VerificationVendor(vendor, url, verificationNotExecuted, verificationParameters);
  }
}
