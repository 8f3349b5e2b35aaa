// Stand-in for Prebid Mobile's InitializationStatus (not served): the stand-in always reports FAILED.
package org.prebid.mobile.api.data;

public enum InitializationStatus {
    SUCCEEDED,
    FAILED
}
