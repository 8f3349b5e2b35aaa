/*
 * Builds the app's custom user-agent string from the version name, an optional font size and an
 * optional map location.
 */
package com.draberix.stol_mobile.utils;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

public class StolUserAgentUtils {
    public static String userAgent(String versionName, Integer fontSize, @Nullable LatLng location) {
        // Drops the "-debug" suffix so that debug builds report a plain version, for example
        // "3.1.0-debug" becomes "3.1.0".
        String appVersion = versionName.replace("-debug", "");

        return "stolapp " + "Android " +
                "Mobile " +
                "Safari " +
                (appVersion == null ? "" : appVersion) +
                gpsUserAgentString(location) +
                (fontSize == null ? " " : " fontSize(" + fontSize + ") ") +
                " feats(eventtracking) ";
    }

    private static String gpsUserAgentString(@Nullable LatLng location) {
        // A coordinate of exactly 0 on either axis is treated the same as no location and gives "
        // gps(null) ".
        if (location != null && location.latitude != 0 && location.longitude != 0) {
            // Double.toString does not depend on the locale. The comma replacement only ensures
            // that a dot separates the decimals.
            return String.format(" gps(%s,%s) ", Double.toString(location.latitude).replace(",", "."), Double.toString(location.longitude).replace(",", "."));
        } else {
            return " gps(null) ";
        }
    }
}
