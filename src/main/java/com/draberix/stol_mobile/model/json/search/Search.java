/*
 * Gson holder pairing the page Meta with the DataSearch results; each stays null when its key is
 * missing from the answer.
 */
package com.draberix.stol_mobile.model.json.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draberix.stol_mobile.model.json.Meta;

/**
 * A search answer or one of its load-more pages.
 */
public class Search {

    @SerializedName("meta")
    @Expose
    private Meta meta;
    @SerializedName("data")
    @Expose
    private DataSearch data;

    public Meta getMeta() {
        return meta;
    }

    public DataSearch getData() {
        return data;
    }
}
