// Stand-in for Piano Composer's ComposerJs (not served): the calls a template's scripts make.
package io.piano.android.composer.showtemplate;

public interface ComposerJs {
    void customEvent(String params);

    void login(String params);
}
