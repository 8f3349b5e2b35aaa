// Stand-in for Prebid Mobile's ExternalUserId (not served): an external id source with its ids; the stand-in
// sends no bid requests, so it keeps none.
package org.prebid.mobile;

import java.util.List;

public class ExternalUserId {
    public ExternalUserId(String source, List<UniqueId> uniqueIds) {
    }

    public static class UniqueId {
        public UniqueId(String id, Integer atype) {
        }
    }
}
