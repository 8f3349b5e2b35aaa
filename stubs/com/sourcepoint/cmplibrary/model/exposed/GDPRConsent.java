// Stand-in for Sourcepoint CMP's GDPRConsent (not served): the TCF consent string.
package com.sourcepoint.cmplibrary.model.exposed;

public class GDPRConsent {
    private final String euconsent;

    public GDPRConsent(String euconsent) {
        this.euconsent = euconsent;
    }

    public String getEuconsent() {
        return euconsent;
    }
}
