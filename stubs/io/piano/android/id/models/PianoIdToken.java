// Stand-in for the Piano ID SDK's PianoIdToken (not served): an access/refresh token pair. Its
// expiry comes from the "exp" entry of the token info (seconds since 1970), as in the SDK.
package io.piano.android.id.models;

import java.util.Date;
import java.util.Map;

public class PianoIdToken {
    public final String accessToken;
    public final String refreshToken;
    public final long expiresInTimestamp;
    public final Date expiresIn;
    public final boolean emailConfirmationRequired;

    public PianoIdToken(String accessToken, String refreshToken, Map<String, Object> info) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        Object exp = info.get("exp");
        this.expiresInTimestamp = exp instanceof Number ? ((Number) exp).longValue() : 0;
        this.expiresIn = new Date(expiresInTimestamp * 1000);
        this.emailConfirmationRequired = Boolean.TRUE.equals(info.get("email_confirmation_required"));
    }
}
