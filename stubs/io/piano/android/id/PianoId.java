// Stand-in for the Piano ID SDK's PianoId (not served): sign-in without the Piano ID service. Nobody
// is ever signed in unless a test's own call hands in a token (setTestSignInToken): then a sign-in
// succeeds with that token, as the SDK's sign-in screen would. signOut ends nothing on a server,
// and refreshToken always fails (there is no service to refresh at). No network.
package io.piano.android.id;

import android.os.Handler;
import android.os.Looper;

import io.piano.android.id.models.PianoIdToken;

public class PianoId {
    private static PianoIdClient client;
    private static PianoIdToken testSignInToken;

    public static PianoIdClient init(String endpoint, String aid) {
        // Endpoint and aid are ignored here; Piano ID uses them to reach its service.
        client = new PianoIdClient();
        return client;
    }

    static PianoIdClient getClient() {
        return client;
    }

    /** For tests only: the token the next sign-ins succeed with, or null (the default) for none. */
    public static void setTestSignInToken(PianoIdToken token) {
        testSignInToken = token;
    }

    static PianoIdToken getTestSignInToken() {
        return testSignInToken;
    }

    public static PianoIdClient.SignInContext signIn() {
        return new PianoIdClient.SignInContext();
    }

    public static void signOut(String accessToken) {
    }

    public static void refreshToken(String refreshToken, PianoIdCallback<PianoIdToken> callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onFailure(new PianoIdException("Piano ID is not available: the token can't be refreshed")));
    }
}
