/*
 * Sends a POST request to "/conversion/external/create" through an injected ApiInvoker. The
 * request body is form fields made from the caller's values plus app metadata. The short overload
 * calls the long one with no reference URL. The long one throws an ApiException with code 400 if
 * aid, termId or fields is null. It then fills the form map, adds the app version and the Piano
 * endpoint chosen by the build's sandbox flag, and returns the invoker's raw response string or
 * null.
 */
package com.draberix.stol_mobile.utils.piano;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.draberix.stol_mobile.BuildConfig;
import com.draberix.stol_mobile.StolApp;

import io.piano.android.api.common.ApiException;
import io.piano.android.api.common.ApiInvoker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @noinspection unused
 */
public class StolConversionExternalApi {
    /**
     * The invoker decides the base URL and performs the HTTP call. StolPianoClient builds it
     * against the app's own backend.
     */
    private ApiInvoker apiInvoker;

    public StolConversionExternalApi(ApiInvoker apiInvoker) {
        this.apiInvoker = apiInvoker;
    }

    /**
     * Calls the eight-argument version with a null referenceUrl, so no "reference_url" field is
     * sent.
     */
    @Nullable
    public String externalVerifiedCreate(String aid, String productId, String termId, String fields, String userToken, String userProvider, String userRef) throws ApiException {
        return externalVerifiedCreate(aid, productId, termId, fields, userToken, userProvider, userRef, null);
    }

    @Nullable
    public String externalVerifiedCreate(String aid, String productId, String termId, String fields, String userToken, String userProvider, String userRef, String referenceUrl) throws ApiException {
        final String API = "/conversion/external/create";

        // verify the required parameter 'aid' is set
        if (aid == null) {
            // Only aid, termId and fields are checked, and each failure uses the same 400 code
            // with a message naming the missing parameter.
            throw new ApiException(400, "Missing the required parameter 'aid' when calling externalVerifiedCreate");
        }
        // verify the required parameter 'termId' is set
        if (termId == null) {
            throw new ApiException(400, "Missing the required parameter 'termId' when calling externalVerifiedCreate");
        }
        // verify the required parameter 'fields' is set
        if (fields == null) {
            throw new ApiException(400, "Missing the required parameter 'fields' when calling externalVerifiedCreate");
        }

        // query params
        List<Pair<String, String>> queryParams = new ArrayList<Pair<String, String>>();
        // The query list and header map are sent empty. All data travels as form parameters.
        Map<String, String> headerParams = new HashMap<>();

        Map<String, String> formParams = new HashMap<>();
        // productId, userToken, userProvider and userRef are not checked here. They are converted
        // with parameterToString like the required values.
        formParams.put("aid", ApiInvoker.parameterToString(aid));
        formParams.put("product_id", ApiInvoker.parameterToString(productId));
        formParams.put("term_id", ApiInvoker.parameterToString(termId));
        formParams.put("fields", ApiInvoker.parameterToString(fields));
        formParams.put("user_token", ApiInvoker.parameterToString(userToken));
        formParams.put("user_provider", ApiInvoker.parameterToString(userProvider));
        formParams.put("user_ref", ApiInvoker.parameterToString(userRef));

        formParams.put("source", "android");
        // Produces text such as "2.4.0 (57)". If the package lookup fails, the value instead
        // starts with "#error2 " followed by part of the exception message.
        String version = "";
        try {
            PackageInfo pInfo = StolApp.getApp().getApplicationContext().getPackageManager().getPackageInfo(StolApp.getApp().getApplicationContext().getPackageName(), 0);
            version = pInfo.versionName + " (" + pInfo.versionCode + ")";
        } catch (PackageManager.NameNotFoundException e) {
            version = "#error2 " + e.getMessage().substring(0, 50);
        }
        formParams.put("version", version);

        // The key is added only when a URL is given, so it is absent instead of null.
        if (referenceUrl != null)
            formParams.put("reference_url", referenceUrl);

        // This address is not where the request goes. It is sent as the "piano_endpoint" form
        // value, and the choice between sandbox and production follows BuildConfig.PIANO_SANDBOX.
        String endpoint = (BuildConfig.PIANO_SANDBOX ? StolPianoClient.BASE_PATH_SANDBOX : StolPianoClient.BASE_PATH_PROD) +
                API;
        formParams.put("piano_endpoint", endpoint);

        // Only the first entry of the array is passed to the invoker.
        String[] contentTypes = {
                "application/json"
        };

        // The path is written out again here, not taken from API, so changing API alone does not
        // move the request.
        String result = apiInvoker.invokeAPI("/conversion/external/create", "POST", queryParams, null, headerParams, formParams, contentTypes[0]);
        // The non-null and null branches both return result unchanged.
        if (result != null) {
            return result;
        } else {
            return null;
        }
    }
}
