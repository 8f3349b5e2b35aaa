// Stand-in for the Piano ID SDK's PianoIdAuthResult (not served): a sign-in result.
package io.piano.android.id.models;

public abstract class PianoIdAuthResult {
    public abstract boolean isSuccess();

    public boolean isFailure() {
        return !isSuccess();
    }
}
