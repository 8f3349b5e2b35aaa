// Stand-in for Piano Composer's CustomParameters (not served): the stand-in executes no experience,
// so the parameters are not kept.
package io.piano.android.composer.model;

public class CustomParameters {
    public CustomParameters content(String key, String value) {
        return this;
    }
}
