/*
 * Carries three strings of a headline block, read by Gson from "headlineAnnouncement", "headline"
 * and "paper" and exposed as bindable properties. Each setter stores its value and then notifies
 * the inherited pcr with the matching BR id; values that Gson sets during parsing raise no notice.
 */
package com.draberix.stol_mobile.model.json.home;

import androidx.databinding.Bindable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.model.BaseModel;

public class OuterHeadLine extends BaseModel {

    @SerializedName("headlineAnnouncement")
    @Expose
    private String headlineAnnouncement;
    @SerializedName("headline")
    @Expose
    private String headline;
    @SerializedName("paper")
    @Expose
    private String paper;

    @Bindable
    public String getPaper() {
        return paper;
    }

    /**
     * Paper may be null when its key is missing from the JSON, like the two headline strings.
     */
    public void setPaper(String paper) {
        this.paper = paper;
        pcr.notifyChange(this, BR.paper);
    }

    @Bindable
    public String getHeadlineAnnouncement() {
        return headlineAnnouncement;
    }

    public void setHeadlineAnnouncement(String headlineAnnouncement) {
        this.headlineAnnouncement = headlineAnnouncement;
        pcr.notifyChange(this, BR.headlineAnnouncement);
    }

    @Bindable
    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
        pcr.notifyChange(this, BR.headline);
    }

}
