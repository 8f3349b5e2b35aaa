/*
 * Extends Piano's PianoClient with an extra conversion API. Its invoker targets the app's own
 * backend at "/api/piano/v3", not the Piano hosts. The wrapper is created on the first call to the
 * getter and reused afterwards.
 */
package com.draberix.stol_mobile.utils.piano;

import android.content.Context;

import com.draberix.stol_mobile.services.api.IApiService;

import io.piano.android.api.PianoClient;
import io.piano.android.api.common.ApiInvoker;

public class StolPianoClient extends PianoClient {
    private StolConversionExternalApi stolApiConversionExternal;
    /**
     * The base URL is read once, when each client instance is constructed. A later change in what
     * actualBaseUrl() returns does not reach this invoker.
     */
    private ApiInvoker stolApiInvoker = new ApiInvoker(IApiService.actualBaseUrl() + "/api/piano/v3", null);
    /**
     * The production and sandbox paths are only used to build the "piano_endpoint" form value.
     */
    public static final String BASE_PATH_PROD = "https://api.tinypass.com/api/v3";
    public static final String BASE_PATH_SANDBOX = "https://sandbox.tinypass.com/api/v3";

    public StolPianoClient(Context context, String aid, boolean isSandbox) {
        super(context, aid, isSandbox);
    }

    public StolConversionExternalApi getStolConversionExternalApi() {
        // The first call creates the wrapper around the shared invoker, and later calls return
        // that same object.
        if (stolApiConversionExternal == null) {
            stolApiConversionExternal = new StolConversionExternalApi(stolApiInvoker);
        }
        return stolApiConversionExternal;
    }
}
