// Stand-in for Piano Composer's DisplayMode (not served): how a template is shown.
package io.piano.android.composer.model;

public enum DisplayMode {
    MODAL,
    INLINE
}
