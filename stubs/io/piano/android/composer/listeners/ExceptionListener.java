// Stand-in for Piano Composer's ExceptionListener (not served): the stand-in reports no error.
package io.piano.android.composer.listeners;

import io.piano.android.composer.ComposerException;

public interface ExceptionListener {
    void onException(ComposerException exception);
}
