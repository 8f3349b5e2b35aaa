/*
 * Callbacks a screen provides for network checks, a loading indicator and request-failure
 * notifications.
 */
package com.draberix.stol_mobile.view.activities;

public interface BaseView {

    boolean isNetworkConnected();

    void showLoading(String msg);

    void showLoading();

    void hideLoading();

    void onUnknownError(String message);

    void onNetworkError();

    void onConnectionError();

    void onTimeout();

}
