package com.draberix.stol_mobile.model.json.feeds.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draberix.stol_mobile.model.json.Meta;
import com.draberix.stol_mobile.model.json.config.Config;
import com.draberix.stol_mobile.utils.DataUtils;

/**
 * A category, tag, district, newsticker, around-me or on-tour page, and each of its load-more
 * pages.
 */
public class FeedCategory {

    @SerializedName("meta")
    @Expose
    private Meta meta;
    @SerializedName("config")
    @Expose
    private Config config;
    @SerializedName("data")
    @Expose
    private Data data;

    public Meta getMeta() {
        return meta;
    }

    public Config getConfig() {
        return config;
    }

    public Data getData() {
        return data;
    }

    /**
     * Like Home.hasConfig(): a config without feed entries counts as absent.
     */
    public boolean hasConfig() {
        // DataUtils.size counts a null feed list as empty, so a missing feed also makes this
        // false.
        return config != null && DataUtils.size(config.getFeed()) > 0;
    }
}
