// Stand-in for the Piano ID SDK's PianoIdAuthSuccessResult (not served): a signed-in token.
package io.piano.android.id.models;

public class PianoIdAuthSuccessResult extends PianoIdAuthResult {
    private final PianoIdToken token;
    private final boolean newUser;

    public PianoIdAuthSuccessResult(PianoIdToken token, boolean newUser) {
        this.token = token;
        this.newUser = newUser;
    }

    public PianoIdToken getToken() {
        return token;
    }

    public boolean isNewUser() {
        return newUser;
    }

    @Override
    public boolean isSuccess() {
        return true;
    }
}
