// Stand-in for Sourcepoint CMP's MessageLanguage (not served).
package com.sourcepoint.cmplibrary.model;

/**
 * Only three languages here; Sourcepoint's enum has many more.
 */
public enum MessageLanguage {
    ENGLISH,
    GERMAN,
    ITALIAN
}
