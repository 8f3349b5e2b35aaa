/*
 * Wraps the /user/get endpoint in two synchronous calls that hand transport to the ApiInvoker
 * given at construction. get sends a POST with empty query, header and form parameters and turns
 * the returned JSON string into a User; getPreFlight sends the same request as OPTIONS and
 * discards the reply. The class keeps no state beyond that invoker.
 */
package io.piano.android.api.user.api;

import android.util.Pair;

import io.piano.android.api.common.ApiException;
import io.piano.android.api.common.ApiInvoker;
import io.piano.android.api.user.model.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserApi {

    private ApiInvoker apiInvoker;

    public UserApi(ApiInvoker apiInvoker) {
        this.apiInvoker = apiInvoker;
    }

    public User get() throws ApiException {
        // create path and map variables
        String fixedPath = "/user/get";

        final String[] accepts = {
                "application/json"
        };

        // query params
        final List<Pair<String, String>> queryParams = new ArrayList<>();
        // header params
        final Map<String, String> headerParams = new HashMap<>();
        // form params
        Map<String, String> formParams = new HashMap<>();

        // The request's content type is the first accepted type, so both calls send
        // application/json.
        String contentType = accepts[0];

        boolean isMultiPart = contentType.startsWith("multipart/form-data");

        // The body argument is null and every parameter map is empty, so only path, method and
        // content type are sent.
        String responseString = apiInvoker.invokeAPI(fixedPath, "POST", queryParams, null, headerParams, formParams, contentType);
        User response = null;
        // A null response string makes get return null rather than fail, so callers must check for
        // null.
        if (responseString != null) {
            response = (User) ApiInvoker.deserialize(responseString, "", User.class);
        }
        return response;
    }

    public void getPreFlight() throws ApiException {
        // create path and map variables
        String fixedPath = "/user/get";

        final String[] accepts = {
                "application/json"
        };

        // query params
        final List<Pair<String, String>> queryParams = new ArrayList<>();
        // header params
        final Map<String, String> headerParams = new HashMap<>();
        // form params
        Map<String, String> formParams = new HashMap<>();

        String contentType = accepts[0];

        boolean isMultiPart = contentType.startsWith("multipart/form-data");

        // Any response string is dropped, so callers learn nothing from the reply beyond whether
        // invokeAPI threw.
        apiInvoker.invokeAPI(fixedPath, "OPTIONS", queryParams, null, headerParams, formParams, contentType);
    }
}
