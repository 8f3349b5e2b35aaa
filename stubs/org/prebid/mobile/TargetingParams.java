// Stand-in for Prebid Mobile's TargetingParams (not served): the stand-in sends no bid requests, so
// the targeting the app sets is dropped.
package org.prebid.mobile;

import java.util.List;

public class TargetingParams {

    public static void setOmidPartnerName(String name) {
    }

    public static void setOmidPartnerVersion(String version) {
    }

    public static void setExternalUserIds(List<ExternalUserId> externalUserIds) {
    }

    public static void setSubjectToGDPR(Boolean subjectToGdpr) {
    }

    public static void setGDPRConsentString(String consentString) {
    }
}
