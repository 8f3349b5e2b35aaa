// Stand-in for the Piano ID SDK's PianoIdAuthResultContract (not served). There is no Piano ID
// sign-in screen: a launch answers at once (getSynchronousResult). With a token a test handed to
// PianoId.setTestSignInToken the sign-in succeeds: the client's callback (PianoId.init(...).with)
// gets it first, as from the SDK's screen, then the launcher a PianoIdAuthSuccessResult. Without
// one the result is null, as when the user leaves the sign-in screen.
package io.piano.android.id;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import io.piano.android.id.models.PianoIdAuthResult;
import io.piano.android.id.models.PianoIdAuthSuccessResult;
import io.piano.android.id.models.PianoIdToken;

public class PianoIdAuthResultContract extends ActivityResultContract<PianoIdClient.SignInContext, PianoIdAuthResult> {

    @Override
    public SynchronousResult<PianoIdAuthResult> getSynchronousResult(Context context, PianoIdClient.SignInContext input) {
        PianoIdToken token = PianoId.getTestSignInToken();
        if (token == null) {
            return new SynchronousResult<>(null);
        }
        PianoIdAuthSuccessResult result = new PianoIdAuthSuccessResult(token, false);
        PianoIdClient client = PianoId.getClient();
        if (client != null && client.getAuthCallback() != null) {
            client.getAuthCallback().onSuccess(result);
        }
        return new SynchronousResult<>(result);
    }

    /** Never used: every launch is answered by getSynchronousResult. */
    @Override
    public Intent createIntent(Context context, PianoIdClient.SignInContext input) {
        return new Intent();
    }

    @Override
    public PianoIdAuthResult parseResult(int resultCode, Intent intent) {
        return null;
    }
}
