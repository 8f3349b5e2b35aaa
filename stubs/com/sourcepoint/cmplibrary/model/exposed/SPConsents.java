// Stand-in for Sourcepoint CMP's SPConsents (not served): the consents of the campaigns. The
// stand-in library shows no message and collects no consent, so its SPConsents holds no GDPR
// consent (getGdpr() is null).
package com.sourcepoint.cmplibrary.model.exposed;

public class SPConsents {
    private final SPGDPRConsent gdpr;

    public SPConsents(SPGDPRConsent gdpr) {
        this.gdpr = gdpr;
    }

    public SPGDPRConsent getGdpr() {
        return gdpr;
    }

    @Override
    public String toString() {
        return "SPConsents(gdpr=" + gdpr + ")";
    }
}
