// Stand-in for Sourcepoint CMP's CampaignsEnv (not served).
package com.sourcepoint.cmplibrary.data.network.util;

public enum CampaignsEnv {
    STAGE,
    PUBLIC
}
