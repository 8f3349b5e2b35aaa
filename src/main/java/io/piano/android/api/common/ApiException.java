package io.piano.android.api.common;

/**
 * A failed API call: the HTTP status (or 400 for a missing parameter, 500 for a transport error)
 * and the message or response body.
 */
public class ApiException extends Exception {
    /**
     * The HTTP status, or 400 or 500 when the call produced none.
     */
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
