/*
 * Holds the general section of the config JSON, which carries only a list of ad ids filled by
 * Gson.
 */
package com.draberix.stol_mobile.model.json.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class General {
    @Expose
    @SerializedName("adIds")
    private List<String> adIds;

    public void setAdIds(List<String> adIds) { this.adIds = adIds; }
    public List<String> getAdIds() { return adIds; }
}
