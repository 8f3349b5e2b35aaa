package com.jwplayer.util;

import com.google.ads.interactivemedia.v3.api.AdsRequest;

import java.util.Map;

public final class AdTagCustomParams {
  private static final String CUST_PARAMS_KEY = "cust_params=";
  private static final String DATA_SEPARATOR_ENCODED = "%3D"; // This is = within cust_params
  private static final String PARAM_SEPARATOR_ENCODED = "%26"; // this is & within cust_params

  private AdTagCustomParams() { }

  /**
   * Append Custom Params to an AdTagUrl
   * All Parameters must be String Key - String Value
   * @param request AdsRequest class to manipulate AdTagUrl in
   * @param customParams Map of String, String of all the keys and values to add
   */
  public static void appendCustomParams(final AdsRequest request,
                                        final Map<String, String> customParams) {

    // Null request, null map and empty map all leave the ad tag URL untouched, so an empty
    // cust_params= is never added.
    if (request == null || customParams == null || customParams.isEmpty()) {
      return;
    }

    String url = request.getAdTagUrl();

    // If no cust_params exist then they can just be appended
    if (!url.contains(CUST_PARAMS_KEY)) {
      StringBuilder encodedParams = new StringBuilder();
      // Starts with a plain & because the new cust_params is added after the existing query
      // string.
      encodedParams.append("&").append(CUST_PARAMS_KEY);
      for (Map.Entry<String, String> param : customParams.entrySet()) {
        // Keys and values go in as given; only the = and & between them are percent-encoded, so
        // each pair nests inside the single cust_params value.
        encodedParams.append(param.getKey()).append(DATA_SEPARATOR_ENCODED).append(param.getValue()).append(
            PARAM_SEPARATOR_ENCODED);
      }
      // Drop the trailing encoded separator
      encodedParams.delete(encodedParams.length() - 3, encodedParams.length());
      request.setAdTagUrl(url.concat(encodedParams.toString()));
    }
    // Insert new keys into the existing cust_params
    else {
      // Index just past "cust_params=", where new pairs go ahead of the existing ones.
      int beginIdx = url.indexOf(CUST_PARAMS_KEY) + CUST_PARAMS_KEY.length();
      StringBuilder sb = new StringBuilder(url);
      for (Map.Entry<String, String> param : customParams.entrySet()) {
        // Insert the param at the beginning of the cust_params string
        sb.insert(beginIdx,
            param.getKey().concat(DATA_SEPARATOR_ENCODED).concat(param.getValue()).concat(PARAM_SEPARATOR_ENCODED));
      }

      request.setAdTagUrl(sb.toString());
    }
  }
}
