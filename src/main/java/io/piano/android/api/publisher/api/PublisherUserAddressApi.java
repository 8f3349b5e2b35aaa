package io.piano.android.api.publisher.api;

import android.util.Pair;

import io.piano.android.api.common.ApiException;
import io.piano.android.api.common.ApiInvoker;
import io.piano.android.api.publisher.model.UserAddress;
import io.piano.android.api.publisher.model.UserAddressHistory;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds one ApiInvoker for all calls. Every method blocks until invokeAPI returns, and failures
 * surface as ApiException.
 */
public class PublisherUserAddressApi {

    private ApiInvoker apiInvoker;

    public PublisherUserAddressApi(ApiInvoker apiInvoker) {
        this.apiInvoker = apiInvoker;
    }


    /**
     * Allows to get the address list associated with the selected user
     *
     * @param aid            Application ID
     * @param uid            User ID to be retrieved.
     * @param offset         Response offset
     * @param limit          Response limit
     * @param q              search string
     * @param orderBy        Defines field by which resulting list will be ordered
     * @param orderDirection Defines order direction of the list
     * @return List<UserAddress>
     */
    public List<UserAddress> listUserAddress(String aid, String uid, Integer offset, Integer limit, String q, String orderBy, String orderDirection) throws ApiException {

        // A null result from the HTTP layer is passed on as null, not as an empty list, so callers
        // must check for null before using the result.
        Object responseValue = listUserAddressWithHTTPInfo(aid, uid, offset, limit, q, orderBy, orderDirection);
        if (responseValue != null) {
            return (List<UserAddress>) responseValue;
        } else {
            return null;
        }
    }


    /**
     * @param aid            Application ID
     * @param uid            User ID to be retrieved.
     * @param offset         Response offset
     * @param limit          Response limit
     * @param q              search string
     * @param orderBy        Defines field by which resulting list will be ordered
     * @param orderDirection Defines order direction of the list
     * @return List<UserAddress>
     */
    private List<UserAddress> listUserAddressWithHTTPInfo(String aid, String uid, Integer offset, Integer limit, String q, String orderBy, String orderDirection) throws ApiException {

        // verify the required parameter 'aid' is set
        if (aid == null) {
            // Required parameters are checked in a fixed order (aid, uid, offset, limit), so the
            // first missing one decides the message, and no request is sent.
            throw new ApiException(400, "Missing the required parameter 'aid' when calling listUserAddress");
        }

        // verify the required parameter 'uid' is set
        if (uid == null) {
            throw new ApiException(400, "Missing the required parameter 'uid' when calling listUserAddress");
        }

        // verify the required parameter 'offset' is set
        if (offset == null) {
            throw new ApiException(400, "Missing the required parameter 'offset' when calling listUserAddress");
        }

        // verify the required parameter 'limit' is set
        if (limit == null) {
            throw new ApiException(400, "Missing the required parameter 'limit' when calling listUserAddress");
        }

        List<Pair<String, String>> queryParams = new ArrayList<>();
        HashMap<String, String> headerParams = new HashMap<>();
        HashMap<String, String> formParams = new HashMap<>();

        // The empty first argument to parameterToPairs is passed for every parameter. Optional q,
        // order_by and order_direction may be null and are passed through unchecked.
        queryParams.addAll(ApiInvoker.parameterToPairs("", "aid", aid));
        queryParams.addAll(ApiInvoker.parameterToPairs("", "uid", uid));
        queryParams.addAll(ApiInvoker.parameterToPairs("", "offset", offset));
        queryParams.addAll(ApiInvoker.parameterToPairs("", "limit", limit));
        queryParams.addAll(ApiInvoker.parameterToPairs("", "q", q));
        queryParams.addAll(ApiInvoker.parameterToPairs("", "order_by", orderBy));
        queryParams.addAll(ApiInvoker.parameterToPairs("", "order_direction", orderDirection));

        final String accept = "application/json";
        // accept is the constant "application/json", so this test is always false and contentType
        // is always "application/json"; contentType is never passed to invokeAPI, which receives
        // accept instead.
        final String contentType = accept.startsWith("multipart/form-data")
                ? "multipart/form-data"
                : "application/json";

        // The path, method and accept value must match the server endpoint; postBody is null
        // because everything travels as query parameters.
        String responseValue = apiInvoker.invokeAPI("/publisher/user/address/list", "GET", queryParams, /*postBody*/null, headerParams, formParams, accept);
        if (responseValue != null) {
            // The "array" container tells deserialize to build a List of UserAddress, which is why
            // the unchecked cast holds.
            return (List<UserAddress>) ApiInvoker.deserialize(responseValue, "array", UserAddress.class);
        } else {
            return null;
        }

    }

    /**
     * Allows to get addresses change history of the user in the selected application
     *
     * @param aid      Application ID
     * @param offset   Response offset
     * @param limit    Response limit
     * @param dateFrom Period's start
     * @param dateTo   Period's end
     * @return List<UserAddressHistory>
     */
    public List<UserAddressHistory> listUserAddressHistory(String aid, Integer offset, Integer limit, Date dateFrom, Date dateTo) throws ApiException {

        Object responseValue = listUserAddressHistoryWithHTTPInfo(aid, offset, limit, dateFrom, dateTo);
        if (responseValue != null) {
            return (List<UserAddressHistory>) responseValue;
        } else {
            return null;
        }
    }


    /**
     * @param aid      Application ID
     * @param offset   Response offset
     * @param limit    Response limit
     * @param dateFrom Period's start
     * @param dateTo   Period's end
     * @return List<UserAddressHistory>
     */
    private List<UserAddressHistory> listUserAddressHistoryWithHTTPInfo(String aid, Integer offset, Integer limit, Date dateFrom, Date dateTo) throws ApiException {

        // verify the required parameter 'aid' is set
        if (aid == null) {
            // As in listUserAddress, a missing required value throws a 400 ApiException before any
            // request is made; uid is not a parameter here, so history covers the whole
            // application.
            throw new ApiException(400, "Missing the required parameter 'aid' when calling listUserAddressHistory");
        }

        // verify the required parameter 'offset' is set
        if (offset == null) {
            throw new ApiException(400, "Missing the required parameter 'offset' when calling listUserAddressHistory");
        }

        // verify the required parameter 'limit' is set
        if (limit == null) {
            throw new ApiException(400, "Missing the required parameter 'limit' when calling listUserAddressHistory");
        }

        List<Pair<String, String>> queryParams = new ArrayList<>();
        HashMap<String, String> headerParams = new HashMap<>();
        Map<String, String> formParams = new HashMap<>();

        // This condition on two constants is always true, so the form fields are always filled.
        // The history call sends its parameters as form fields of a POST, unlike the list call,
        // which sends them in the query string of a GET.
        if (!"application/json".startsWith("multipart/form-data")) {
            formParams.put("aid", ApiInvoker.parameterToString(aid));
            // dateFrom and dateTo are optional: they are not null-checked, so a null date goes to
            // parameterToString as it is.
            formParams.put("date_from", ApiInvoker.parameterToString(dateFrom));
            formParams.put("date_to", ApiInvoker.parameterToString(dateTo));
            formParams.put("offset", ApiInvoker.parameterToString(offset));
            formParams.put("limit", ApiInvoker.parameterToString(limit));
        }

        String responseValue = apiInvoker.invokeAPI("/publisher/user/address/history", "POST", queryParams, /*postBody*/null, headerParams, formParams, "application/json");
        if (responseValue != null) {
            // A null response body yields null rather than an empty list.
            return (List<UserAddressHistory>) ApiInvoker.deserialize(responseValue, "array", UserAddressHistory.class);
        } else {
            return null;
        }

    }
}
