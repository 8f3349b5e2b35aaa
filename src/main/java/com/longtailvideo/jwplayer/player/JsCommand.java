/*
 * Holds, in final fields, one JavaScript fragment, its debug-output flag and the SDK features it
 * uses. JsCommandQueue builds these and reads the public fields directly when it flushes.
 */
package com.longtailvideo.jwplayer.player;

import com.longtailvideo.jwplayer.license.feature.Feature;

/**
 * A command to run JS with features.
 */
@SuppressWarnings("unused")
public final class JsCommand {
    public final String command;
    public final boolean debugOutput;
    public final Feature[] sdkFeatures;

    JsCommand(String command, boolean debugOutput, Feature... sdkFeaturesUsed) {
        this.command = command;
        // The varargs array is stored as given, so a call with no features stores an empty array.
        this.sdkFeatures = sdkFeaturesUsed;
        this.debugOutput = debugOutput;
    }

    private String getCommand() {
        return this.command;
    }

    private Feature[] getSdkFeatures() {
        return this.sdkFeatures;
    }

    private boolean isDebugOutput() {
        return this.debugOutput;
    }
}
