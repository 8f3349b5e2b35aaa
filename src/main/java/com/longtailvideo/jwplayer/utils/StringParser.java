/*
 * Parses optional strings, where null and "" both mean absent and give null. Booleans accept only
 * "true" or "false" in any case, and anything else throws.
 */
package com.longtailvideo.jwplayer.utils;

public final class StringParser {

    private static Boolean parseBoolean(String str) {
        if (str != null && !str.equals("")) {
            if (str.equalsIgnoreCase("true")) {
                return true;
            } else if (str.equalsIgnoreCase("false")) {
                return false;
            } else {
                throw new RuntimeException("Could not parse " + str + " into boolean value");
            }
        }
        return null;
    }

    private static Integer parseInteger(String str) {
        if (str != null && !str.equals("")) {
            // Integer.valueOf throws NumberFormatException on non-numeric text such as "1.5".
            return Integer.valueOf(str);
        }

        return null;
    }

    private static boolean isAlphanumeric(String value) {
        // The * quantifier lets "" match, so an empty string passes and null does not.
        return value != null && value.matches("^[a-zA-Z0-9]*$");
    }
}
