package io.piano.android.api.common;

import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Blocking HTTP client of the Piano API classes: every path is resolved against the base path
 * given at construction. Form parameters are sent url-encoded, a body as JSON.
 */
public class ApiInvoker {
    /**
     * A Gson instance is thread-safe, so one instance serves every invoker.
     */
    private static final Gson gson = new Gson();

    private final String basePath;
    private final String accessToken;
    /**
     * Each invoker builds its own OkHttpClient, with its own connection pool and threads.
     */
    private final OkHttpClient client = new OkHttpClient();

    public ApiInvoker(String basePath, String accessToken) {
        this.basePath = basePath;
        this.accessToken = accessToken;
    }

    /**
     * Sends the request and returns the response body, or null when it is empty; an HTTP error
     * status throws an ApiException with that status and the body.
     */
    public String invokeAPI(String path, String method, List<Pair<String, String>> queryParams, Object body,
                            Map<String, String> headerParams, Map<String, String> formParams, String contentType) throws ApiException {
        // Plain concatenation, so exactly one of basePath and path should carry the slash between
        // them.
        HttpUrl base = HttpUrl.parse(basePath + path);
        if (base == null) {
            // 400 reports a URL that cannot be built; no request is sent.
            throw new ApiException(400, "Invalid URL " + basePath + path);
        }
        HttpUrl.Builder url = base.newBuilder();
        // The builder percent-encodes names and values.
        for (Pair<String, String> pair : queryParams) {
            url.addQueryParameter(pair.first, pair.second);
        }

        RequestBody requestBody = null;
        // A body takes precedence over form parameters; only one of them is sent.
        if (body != null) {
            requestBody = RequestBody.create(MediaType.parse(contentType), gson.toJson(body));
        } else if (formParams != null && !formParams.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : formParams.entrySet()) {
                // A null value is sent as an empty field instead of being dropped.
                form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
            requestBody = form.build();
        } else if ("POST".equals(method) || "PUT".equals(method)) {
            // OkHttp rejects POST and PUT without a body, so an empty one is sent when there is
            // nothing else.
            requestBody = RequestBody.create(MediaType.parse(contentType), "");
        }

        Request.Builder request = new Request.Builder().url(url.build()).method(method, requestBody)
                .header("Accept", "application/json");
        if (accessToken != null) {
            request.header("Authorization", "Bearer " + accessToken);
        }
        // header() replaces, so a caller's header of the same name overrides Accept or
        // Authorization.
        if (headerParams != null) {
            for (Map.Entry<String, String> entry : headerParams.entrySet()) {
                request.header(entry.getKey(), entry.getValue());
            }
        }

        // try-with-resources closes the response, which releases the connection, also when an
        // exception is thrown.
        try (Response response = client.newCall(request.build()).execute()) {
            // string() consumes the body, so it is read only once here.
            String responseBody = response.body() != null ? response.body().string() : null;
            if (!response.isSuccessful()) {
                // The server's body is used as the message when present; otherwise the HTTP reason
                // phrase.
                throw new ApiException(response.code(), responseBody != null && !responseBody.isEmpty() ? responseBody : response.message());
            }
            return responseBody == null || responseBody.isEmpty() ? null : responseBody;
        } catch (IOException e) {
            // Transport failures are reported as 500 with the exception message.
            throw new ApiException(500, e.getMessage());
        }
    }

    /**
     * Request form of a parameter: "" for null, ISO-8601 for a date, comma-joined for a
     * collection.
     */
    public static String parameterToString(Object param) {
        // Null gives "", not "null".
        if (param == null) {
            return "";
        } else if (param instanceof Date) {
            // A new formatter per call, since SimpleDateFormat is not thread-safe; the zone is the
            // JVM default, written as an offset such as +0100.
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH).format((Date) param);
        } else if (param instanceof Collection) {
            StringBuilder b = new StringBuilder();
            for (Object o : (Collection<?>) param) {
                // Commas go only between elements: [a, b, c] gives "a,b,c", and an empty
                // collection gives "".
                if (b.length() > 0) {
                    b.append(",");
                }
                b.append(o);
            }
            return b.toString();
        } else {
            return String.valueOf(param);
        }
    }

    /**
     * Query pairs of a parameter: none for null, one pair per element for a collection with the
     * "multi" format, else one pair (a collection joined by commas).
     */
    public static List<Pair<String, String>> parameterToPairs(String collectionFormat, String name, Object value) {
        // A null value adds no pair at all, whereas parameterToString maps null to "".
        if (name == null || name.isEmpty() || value == null) {
            return Collections.emptyList();
        }
        List<Pair<String, String>> params = new ArrayList<>();
        // Any other format, null included, sends one joined value: ids=[1, 2] gives ids=1,2
        // instead of ids=1&ids=2.
        if (value instanceof Collection && "multi".equals(collectionFormat)) {
            for (Object item : (Collection<?>) value) {
                params.add(new Pair<>(name, parameterToString(item)));
            }
        } else {
            params.add(new Pair<>(name, parameterToString(value)));
        }
        return params;
    }

    /**
     * Parses JSON into the class, or into a list of it when containerType is "array" or "list".
     */
    public static Object deserialize(String json, String containerType, Class<?> cls) throws ApiException {
        try {
            // getParameterized keeps the element type, so elements become cls instead of generic
            // maps.
            if ("array".equalsIgnoreCase(containerType) || "list".equalsIgnoreCase(containerType)) {
                return gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
            } else if (String.class.equals(cls)) {
                // A string is returned unparsed, since Gson would expect a quoted JSON string.
                return json;
            } else {
                return gson.fromJson(json, cls);
            }
        } catch (RuntimeException e) {
            // Gson's parse errors are RuntimeExceptions; they are reported as 500.
            throw new ApiException(500, e.getMessage());
        }
    }
}
