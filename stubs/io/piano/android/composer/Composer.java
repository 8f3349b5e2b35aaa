// Stand-in for Piano Composer (not served): the paywall/experience engine without its server.
// getExperience executes no experience: no listener is called, so no template shows and nothing
// errors. init and userToken only keep their values. No network.
package io.piano.android.composer;

import android.content.Context;

import io.piano.android.composer.listeners.EventTypeListener;
import io.piano.android.composer.listeners.ExceptionListener;
import io.piano.android.composer.model.ExperienceRequest;

import java.util.Collection;

public class Composer {
    private static Composer instance;
    private String userToken;

    public enum Endpoint {
        SANDBOX,
        PRODUCTION
    }

    private Composer() {
    }

    public static void init(Context context, String aid, Endpoint endpoint) {
        instance = new Composer();
    }

    public static Composer getInstance() {
        return instance;
    }

    public Composer userToken(String userToken) {
        this.userToken = userToken;
        return this;
    }

    public void getExperience(ExperienceRequest request, Collection<? extends EventTypeListener> eventTypeListeners,
                              ExceptionListener exceptionListener) {
    }
}
