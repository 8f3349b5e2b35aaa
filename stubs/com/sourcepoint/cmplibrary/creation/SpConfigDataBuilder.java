// Stand-in for Sourcepoint CMP's SpConfigDataBuilder (not served): takes the account, property,
// language, environment and campaigns the app sets and builds an SpConfig; the stand-in contacts no
// server, so it keeps none of them.
package com.sourcepoint.cmplibrary.creation;

import com.sourcepoint.cmplibrary.data.network.util.CampaignsEnv;
import com.sourcepoint.cmplibrary.exception.CampaignType;
import com.sourcepoint.cmplibrary.model.MessageLanguage;
import com.sourcepoint.cmplibrary.model.exposed.SpConfig;

public class SpConfigDataBuilder {

    /**
     * Each add method ignores its argument here; Sourcepoint's builder keeps it.
     */
    public SpConfigDataBuilder addAccountId(int accountId) {
        return this;
    }

    public SpConfigDataBuilder addPropertyId(int propertyId) {
        return this;
    }

    public SpConfigDataBuilder addPropertyName(String propertyName) {
        return this;
    }

    public SpConfigDataBuilder addMessageLanguage(MessageLanguage messageLanguage) {
        return this;
    }

    public SpConfigDataBuilder addCampaignsEnv(CampaignsEnv campaignsEnv) {
        return this;
    }

    public SpConfigDataBuilder addCampaign(CampaignType campaignType) {
        return this;
    }

    public SpConfig build() {
        return new SpConfig();
    }
}
