// Stand-in for Sourcepoint CMP's PMTab (not served): the privacy manager tab to open.
package com.sourcepoint.cmplibrary.model;

public enum PMTab {
    DEFAULT,
    PURPOSES,
    VENDORS,
    FEATURES
}
