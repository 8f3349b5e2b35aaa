// Stand-in for the Piano ID SDK's PianoIdClient (not served): keeps the callback the app registers;
// the stand-in sign-in (PianoIdAuthResultContract) calls it when a test's token signs in.
package io.piano.android.id;

import io.piano.android.id.models.PianoIdAuthSuccessResult;

public class PianoIdClient {
    private PianoIdCallback<PianoIdAuthSuccessResult> authCallback;

    PianoIdClient() {
    }

    public PianoIdClient with(PianoIdCallback<PianoIdAuthSuccessResult> callback) {
        authCallback = callback;
        return this;
    }

    PianoIdCallback<PianoIdAuthSuccessResult> getAuthCallback() {
        return authCallback;
    }

    /** What PianoId.signIn() hands to the sign-in launcher. */
    public static class SignInContext {
        SignInContext() {
        }
    }
}
