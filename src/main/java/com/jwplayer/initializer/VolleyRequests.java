/*
 * Holds one process-wide Volley request queue, created lazily on first request, and starts or
 * stops it from lifecycle callbacks. It also builds GET requests whose results are ignored.
 */
package com.jwplayer.initializer;

import android.content.Context;

import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.jwplayer.lifecycle.OnCreateListener;
import com.jwplayer.lifecycle.OnDestroyListener;
import com.jwplayer.lifecycle.OnResumeListener;
import com.jwplayer.lifecycle.OnStartListener;

public final class VolleyRequests implements OnStartListener, OnDestroyListener, OnResumeListener, OnCreateListener {
    private static RequestQueue requestQueue;

    /**
     * The queue is static, so every instance shares it. After onDestroy clears it, the next call
     * builds a new queue from the given context.
     */
    public static RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        return requestQueue;
    }

    /**
     * Response and error are both ignored and caching is off. The request is only built here, so
     * the caller must add it to a queue.
     */
    public static StringRequest createStringRequest(String url) {
        StringRequest stringRequest = new StringRequest(
            Method.GET,
            url,
            response -> {
            },
            error -> {
            }
        );
        stringRequest.setShouldCache(false);
        return stringRequest;
    }

    @Override
    public final void onStart() {
        if (requestQueue != null) {
            requestQueue.start();
        }

    }

    /**
     * Stops and drops the queue. After this, onStart, onResume and onCreate do nothing until
     * getRequestQueue creates a new one.
     */
    @Override
    public final void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }

        requestQueue = null;
    }

    @Override
    public final void onResume() {
        if (requestQueue != null) {
            requestQueue.start();
        }

    }

    @Override
    public final void onCreate() {
        if (requestQueue != null) {
            requestQueue.start();
        }

    }
}
