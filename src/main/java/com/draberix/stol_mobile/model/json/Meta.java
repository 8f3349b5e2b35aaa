package com.draberix.stol_mobile.model.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * The "meta" block of the home, category and search answers: the page's url and title, and the
 * key-values handed on to every ad of the page.
 */
public class Meta {

    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Gson leaves this null when the answer has no adsTargeting key, so check it before iterating.
     */
    @SerializedName("adsTargeting")
    @Expose
    private Map<String, String> adsTargeting;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public Map<String, String> getAdsTargeting() {
        return adsTargeting;
    }
}
