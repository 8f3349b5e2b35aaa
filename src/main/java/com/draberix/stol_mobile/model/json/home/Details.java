/*
 * Gson holder of a single text string; it has no setter, so the value comes only from the parsed
 * JSON.
 */
package com.draberix.stol_mobile.model.json.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draberix.stol_mobile.model.BaseModel;

/**
 * The "details" of an on-tour item.
 */
public class Details extends BaseModel {

    @SerializedName("text")
    @Expose
    private String text;

    public String getText() {
        return text;
    }
}
