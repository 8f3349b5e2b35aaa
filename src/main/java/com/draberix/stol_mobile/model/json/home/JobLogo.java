package com.draberix.stol_mobile.model.json.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draberix.stol_mobile.model.BaseModel;

/**
 * A "powered by" logo of a jobs feed entry, with its pixel size.
 */
public class JobLogo extends BaseModel {

    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;
    @SerializedName("width")
    @Expose
    private int width;
    @SerializedName("height")
    @Expose
    private int height;

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * The logo's width when drawn at the given height, e.g. a 200x50 logo at height 20 gives 80.
     */
    public float getWidthBasedOnRatio(int height) {
        // A zero or missing height would divide by zero; the asked height is returned instead,
        // drawing the logo square.
        if (this.height <= 0) {
            return height;
        }
        return (float) width * height / this.height;
    }
}
