// Stand-in for the Piano ID SDK's PianoIdAuthFailureResult (not served): the stand-in sign-in never
// fails (it succeeds with a test's token or is left), so none is made.
package io.piano.android.id.models;

import io.piano.android.id.PianoIdException;

public class PianoIdAuthFailureResult extends PianoIdAuthResult {
    private final PianoIdException exception;

    public PianoIdAuthFailureResult(PianoIdException exception) {
        this.exception = exception;
    }

    public PianoIdException getException() {
        return exception;
    }

    @Override
    public boolean isSuccess() {
        return false;
    }
}
