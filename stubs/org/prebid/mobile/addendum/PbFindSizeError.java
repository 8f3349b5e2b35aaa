// Stand-in for Prebid Mobile's PbFindSizeError (not served): why no Prebid creative size was found.
package org.prebid.mobile.addendum;

public class PbFindSizeError {
    private final String description;

    PbFindSizeError(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }
}
