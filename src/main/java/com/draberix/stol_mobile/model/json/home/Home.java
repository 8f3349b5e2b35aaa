/*
 * The top-level home response read by Gson, with meta, config and data keys, each of which may be
 * null. Two checks report whether config and data arrived.
 */
package com.draberix.stol_mobile.model.json.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draberix.stol_mobile.model.json.Meta;
import com.draberix.stol_mobile.model.json.config.Config;
import com.draberix.stol_mobile.utils.DataUtils;

public class Home {

    @SerializedName("meta")
    @Expose
    private Meta meta;
    @SerializedName("config")
    @Expose
    private Config config;
    @SerializedName("data")
    @Expose
    private Data data;

    public Config getConfig() {
        return config;
    }

    public Data getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }

    /**
     * True only when config exists and DataUtils.size reports at least one feed entry. A config
     * object with an empty feed counts as absent.
     */
    public boolean hasConfig() {
        return config != null && DataUtils.size(config.getFeed()) > 0;
    }

    /**
     * Checks presence only, so a Data object whose sections are all null still returns true.
     */
    public boolean hasData() {
        return data != null;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }
}
