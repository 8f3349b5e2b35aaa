// Stand-in for Prebid Mobile's OnCompleteListener (not served): the result of fetchDemand.
package org.prebid.mobile;

public interface OnCompleteListener {
    void onComplete(ResultCode resultCode);
}
