/*
 * Gson holder of a single url string; it has no setter, so the value comes only from the parsed
 * JSON.
 */
package com.draberix.stol_mobile.model.json.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draberix.stol_mobile.model.BaseModel;

/**
 * The "original" variant of an Image.
 */
public class Original extends BaseModel {

    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }
}
