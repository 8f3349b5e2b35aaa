// Stand-in for Google Mobile Ads' RequestConfiguration (not served): the builder takes the test
// device ids the app sets; the stand-in requests no ads, so it keeps none.
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {

    public static class Builder {
        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
