package com.draberix.stol_mobile.model.json.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * How many job ads a jobs feed entry shows on phones and on tablets.
 */
public class JobsNumberItems {

    /**
     * Primitive ints: a missing key reads as 0, which looks the same as an explicit 0.
     */
    @SerializedName("mobile")
    @Expose
    private int mobile;
    @SerializedName("tablet")
    @Expose
    private int tablet;

    public int getMobile() {
        return mobile;
    }

    public int getTablet() {
        return tablet;
    }
}
