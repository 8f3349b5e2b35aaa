// Stand-in for the Piano ID SDK's PianoIdException (not served).
package io.piano.android.id;

public class PianoIdException extends Exception {
    public PianoIdException(String message) {
        super(message);
    }
}
