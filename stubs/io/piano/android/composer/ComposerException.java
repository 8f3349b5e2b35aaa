// Stand-in for Piano Composer's ComposerException (not served): the stand-in raises none.
package io.piano.android.composer;

public class ComposerException extends RuntimeException {
    public ComposerException(String message) {
        super(message);
    }
}
