// Stand-in for Google Mobile Ads' AdManagerAdRequest (not served): the builder takes the custom
// targeting and category exclusions the app sets; the stand-in sends no request, so it keeps none.
package com.google.android.gms.ads.admanager;

import java.util.List;

public class AdManagerAdRequest {

    public static class Builder {
        public Builder addCustomTargeting(String key, String value) {
            return this;
        }

        public Builder addCustomTargeting(String key, List<String> values) {
            return this;
        }

        public Builder addCategoryExclusion(String category) {
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
