/*
 * Turns a "#RRGGBB" string, which may have an opacity percentage after it, into an Android ARGB
 * colour int.
 */
package com.draberix.stol_mobile.utils;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

public class StolColorUtils {
    public static int parseStolHexColor(String hexColorWithOpacity) {
        // Counts every character after the first one, so the first character is taken as the '#'.
        var colorLength = hexColorWithOpacity.substring(1).length();
        if (colorLength == 6) {
            return Color.parseColor(hexColorWithOpacity);

        } else if (colorLength > 6) {
            // digits after the six hex digits are the opacity in percent
            double parsedExtra = Double.parseDouble(hexColorWithOpacity.substring(1).substring(6));
            // For "#FF000050" the extra text is "50", and 50 / 100 * 255 = 127.5 truncates to 127.
            // The result is half-transparent red.
            int alpha = (int) (parsedExtra / 100.0 * 255.0);
            return ColorUtils.setAlphaComponent(Color.parseColor(hexColorWithOpacity.substring(0, 7)), alpha);

        } else {
            // Fewer than six digits gives 0, which is fully transparent black, and no exception is
            // thrown.
            return 0;
        }
    }
}
