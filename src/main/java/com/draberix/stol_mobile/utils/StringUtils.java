package com.draberix.stol_mobile.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public class StringUtils {
    /**
     * Shortcut test for null or empty strings.
     *
     * @param string The string to test.
     * @return <code>true</code> if the string is null, empty, or contains whitespaces only.
     */
    public static boolean isNullOrEmpty(String string) {
        return string == null || string.trim().isEmpty();
    }

    public static String capitalize(String str) {
        // Throws on a null or empty string; callers must pass at least one character.
        return Character.toUpperCase(str.charAt(0)) + str.substring(1);
    }

    /**
     * Truncate the input string and add a suffix if the length is reached
     *
     * @param maxLength - maximum length of the result, suffix included
     * @param suffix Additional suffix
     * @return Trimmed string with suffix included
     */
    public static String truncate(String input, int maxLength, String suffix) {
        // suffix is dereferenced before the null check on input, so a null suffix throws even when
        // input is null.
        int suffixLenght = suffix.length();

        if (input == null) return null;

        // A suffix longer than maxLength leaves the input untouched. Example: "abcdefgh", 5, "..."
        // gives "ab...", exactly five characters.
        if (input.length() >= maxLength && (maxLength >= suffixLenght)) {
            return input.substring(0, maxLength - suffixLenght) + suffix;
        }

        return input;
    }

    public static String getStringByName(Context context, String name) {
        try {
            String packageName = context.getPackageName();
            // getIdentifier returns 0 for an unknown name, and getString(0) throws
            // NotFoundException, so an unknown name yields "".
            int resId = context.getResources().getIdentifier(name, "string", packageName);
            return context.getString(resId);
        }
        catch (Resources.NotFoundException E) {
            return "";
        }
    }

    public static String stripHtml(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString();
    }

    public static String randomString(int length)
    {
        final String alphabet = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        // SecureRandom gives unpredictable output; the modulo bias is avoided because
        // nextInt(bound) is uniform.
        var rnd = new SecureRandom();
        var sb = new StringBuilder(length);

        for (int i = 0; i < length; i++)
            sb.append(alphabet.charAt(rnd.nextInt(alphabet.length())));

        return sb.toString();
    }

    public static String md5(@NonNull final String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");

            // getBytes uses the platform default charset, so non-ASCII input can hash differently
            // on different devices.
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++)
                hexString.append(String.format("%02X", 0xFF & messageDigest[i]));
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}
