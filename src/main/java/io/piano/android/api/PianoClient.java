package io.piano.android.api;

import android.content.Context;

/**
 * Piano API client settings: the application id, sandbox or production, and the user's access
 * token.
 */
public class PianoClient {
    private final Context context;
    private final String aid;
    private final boolean isSandbox;
    /**
     * The only mutable field; it stays null until setAccessToken is called.
     */
    private String accessToken;

    /**
     * The access token is not passed here; it is set separately.
     */
    public PianoClient(Context context, String aid, boolean isSandbox) {
        this.context = context;
        this.aid = aid;
        this.isSandbox = isSandbox;
    }

    public String getAid() {
        return aid;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
