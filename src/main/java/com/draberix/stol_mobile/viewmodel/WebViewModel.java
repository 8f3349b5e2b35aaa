/*
 * Turns params into navigation requests for a web view. A String url or a Pair of url and LatLng
 * is loaded when the network is available, which sets both the target and the list of urls
 * accepted for it. Observers react to navigationUrl for plain loads and to navigationUrlWithAgent
 * for loads with a position.
 */
package com.draberix.stol_mobile.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.databinding.ObservableField;

import com.google.android.gms.maps.model.LatLng;
import com.draberix.stol_mobile.services.IContainer;

import java.util.ArrayList;
import java.util.List;

public class WebViewModel extends BaseViewModel {

    //region Properties

    // Urls this ViewModel navigates to.
    public ObservableField<String> navigationUrl = new ObservableField<>();
    public ObservableField<Pair<String, LatLng>> navigationUrlWithAgent = new ObservableField<>();

    /**
     * Holds the url being loaded plus its variant with the other scheme, built by buildValidUrls.
     */
    public ObservableField<List<String>> validUrls = new ObservableField<>();

    public ObservableField<Object> params = new ObservableField<>();

    //endregion Properties

    //region Lifecycle
    public WebViewModel(Context context, IContainer container) {
        super(context, container);
    }

    @Override
    public void onCreated() {
        super.onCreated();
    }

    @Override
    public void setParams(Object params) {
        super.setParams(params);
        // Every params value is stored, including types that start no load.
        this.params.set(params);

        // Load the url passed as parameter.
        if (params instanceof String) {
            String newsDetailUrl = (String) params;
            // An empty string loads nothing.
            if (!TextUtils.isEmpty(newsDetailUrl)) {
                loadUrl(newsDetailUrl);
            }
        }
        else if (params instanceof Pair) {
            // url + position
            loadUrl((String) ((Pair<?, ?>) params).first, (LatLng) ((Pair<?, ?>) params).second);
        }
    }
    //endregion Lifecycle

    //region Url and network management

    public void loadUrl(String url) {
        if (isNetworkConnected()) {
            // validUrls is set first so that anything reacting to navigationUrl already sees the
            // list for the new url.
            validUrls.set(buildValidUrls(url));
            navigationUrl.set(url);
        } else {
            onNetworkError();
        }
    }

    public void loadUrl(String url, LatLng position) {
        if (isNetworkConnected()) {
            validUrls.set(buildValidUrls(url));
            navigationUrlWithAgent.set(new Pair<>(url, position));
        } else {
            onNetworkError();
        }
    }

    private  List<String> buildValidUrls(String url) {
        List<String> urls = new ArrayList<>();
        if (url.toLowerCase().startsWith("http://")) {
            urls.add(url);
            String urlSecure = url.replace("http://", "https://");
            urls.add(urlSecure);
        } else {
            urls.add(url);
            String urlNotSecure = url.replace("https://", "http://");
            urls.add(urlNotSecure);
        }
        return urls;
    }
    //endregion Url and network management
}
