// Stand-in for Prebid Mobile's ResultCode (not served): the stand-in ad units always answer NO_BIDS.
package org.prebid.mobile;

public enum ResultCode {
    SUCCESS,
    NO_BIDS
}
