/*
 * Fetches the resource counts per app for one merchant by sending a GET through the ApiInvoker
 * passed to the constructor, which does the transport, then turns the JSON array reply into
 * AppResourceCount objects.
 */
package io.piano.android.api.publisher.api;

import android.util.Pair;

import io.piano.android.api.common.ApiException;
import io.piano.android.api.common.ApiInvoker;
import io.piano.android.api.publisher.model.AppResourceCount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PublisherResourceCrossAppApi {
    private ApiInvoker apiInvoker;

    public PublisherResourceCrossAppApi(ApiInvoker apiInvoker) {
        this.apiInvoker = apiInvoker;
    }

    /**
     * Get the resource counts per app for the merchant
     */
    public List<AppResourceCount> count (Long merchId) throws ApiException {
        // verify the required parameter 'merchId' is set
        if (merchId == null) {
            // A null id fails before any request is sent, carrying status 400 in the exception.
            throw new ApiException(400, "Missing the required parameter 'merchId' when calling count");
        }

        // create path
        String path = "/publisher/resource/crossApp/count";

        // query params
        List<Pair<String,String>> queryParams = new ArrayList<Pair<String, String>>();
        HashMap<String, String> headerParams = new HashMap<String, String>();
        HashMap<String, String> formParams = new HashMap<String, String>();
        
         // merch_id is the only query pair added, with an empty collection-format argument.
         queryParams.addAll(ApiInvoker.parameterToPairs("", "merch_id", merchId));

        
        String[] contentTypes = {
          "application/json"
        };
        // The array always holds one entry, so this resolves to application/json.
        String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

        if (contentType.startsWith("multipart/form-data")) {
            // this endpoint sends no multipart body
        }

        try {
            String response = apiInvoker.invokeAPI(path, "GET", queryParams, null, headerParams, formParams, contentType);
            if(response != null){
                // The "array" argument asks deserialize for a list of AppResourceCount, which is
                // cast unchecked.
                return (List<AppResourceCount>) ApiInvoker.deserialize(response, "array", AppResourceCount.class);
            }
            else {
                // A null reply gives callers null, not an empty list.
                return null;
            }
        } catch (ApiException ex) {
           throw ex;
        }
    }
  
}
