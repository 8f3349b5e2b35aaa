// Stand-in for Piano Composer's ExperienceRequest (not served): the builder takes what the app sets;
// the stand-in executes no experience, so it keeps none of it.
package io.piano.android.composer.model;

public class ExperienceRequest {

    public static class Builder {
        public Builder tag(String tag) {
            return this;
        }

        public Builder zone(String zone) {
            return this;
        }

        public Builder customVariable(String key, String value) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder customParams(CustomParameters customParameters) {
            return this;
        }

        public Builder url(String url) {
            return this;
        }

        public ExperienceRequest build() {
            return new ExperienceRequest();
        }
    }
}
