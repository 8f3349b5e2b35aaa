/*
 * Holds job advert properties that the JSON sends as string lists under hyphenated keys, and
 * reduces each list to a single value for JobAd.
 */
package com.draberix.stol_mobile.model.json.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draberix.stol_mobile.model.BaseModel;

import java.util.List;

public class JobAdProperties extends BaseModel {

    @SerializedName("jobads-employmenttype")
    @Expose
    private List<String> type;
    @SerializedName("jobads-district")
    @Expose
    private List<String> district;
    @SerializedName("jobads-origin")
    @Expose
    private List<String> origin;

    /**
     * Returns the first list entry, or null when the list is missing or empty. For example,
     * ["Vollzeit", "Teilzeit"] gives "Vollzeit" and [] gives null. getOrigin and getDistrict
     * follow the same rule.
     */
    public String getType() {
        if (this.type != null && this.type.size() > 0) {
            return this.type.get(0);
        }

        return null;
    }

    /**
     * The setters take the whole list, even though the getters expose only its first entry.
     */
    public void setType(List<String> type) {
        this.type = type;
    }

    public String getOrigin() {
        if (this.origin != null && this.origin.size() > 0) {
            return this.origin.get(0);
        }

        return null;
    }

    public void setOrigin(List<String> origin) {
        this.origin = origin;
    }

    public String getDistrict() {
        if (this.district != null && this.district.size() > 0) {
            return this.district.get(0);
        }

        return null;
    }

    public void setDistrict(List<String> district) {
        this.district = district;
    }

}
