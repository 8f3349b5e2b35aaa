// Stand-in for the Piano ID SDK's PianoIdCallback (not served): success or failure of a Piano ID call.
package io.piano.android.id;

public interface PianoIdCallback<T> {
    void onSuccess(T data);

    void onFailure(PianoIdException exception);

    /** The SDK wraps the callback into its result-callback form; the stand-in takes it as it is. */
    static <T> PianoIdCallback<T> asResultCallback(PianoIdCallback<T> callback) {
        return callback;
    }
}
