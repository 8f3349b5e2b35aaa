/*
 * Supplies the player version string: a fixed release number joined by "+" to the build number
 * from BuildInfo.
 */
package com.longtailvideo.jwplayer.utils;

import com.longtailvideo.jwplayer.BuildInfo;

public final class PlayerVersion {

    private static String getVersion() {
        return getVersionName();
    }

    private static int getBuildNumber() {
        return BuildInfo.BUILD_NUMBER;
    }

    public static String getVersionName() {
        return "4.24.0" + "+" + BuildInfo.BUILD_NUMBER;
    }
}
