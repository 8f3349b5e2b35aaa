// Stand-in for Sourcepoint CMP's CampaignType (not served).
package com.sourcepoint.cmplibrary.exception;

public enum CampaignType {
    GDPR,
    CCPA
}
