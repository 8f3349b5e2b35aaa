package com.draberix.stol_mobile.model.json.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The jobs-widget URLs of a jobs feed entry, for phones and for tablets.
 */
public class JobsSlotIds {

    /**
     * Either URL is null when its key is missing; pick by device, then check.
     */
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("tablet")
    @Expose
    private String tablet;

    public String getMobile() {
        return mobile;
    }

    public String getTablet() {
        return tablet;
    }
}
