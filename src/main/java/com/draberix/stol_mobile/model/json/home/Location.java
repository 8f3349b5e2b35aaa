/*
 * Holds a place and district pair read by Gson from JSON. Each setter sends the matching BR id so
 * that bound views refresh.
 */
package com.draberix.stol_mobile.model.json.home;

import androidx.databinding.Bindable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.model.BaseModel;

public class Location extends BaseModel {

    @SerializedName("place")
    @Expose
    private String place;
    @SerializedName("district")
    @Expose
    private String district;

    @Bindable
    public String getDistrict() {
        return district;
    }

    /**
     * Setting district leaves place untouched, and the two fields are reported under separate ids.
     */
    public void setDistrict(String district) {
        this.district = district;
        pcr.notifyChange(this, BR.district);
    }

    @Bindable
    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
        pcr.notifyChange(this, BR.place);
    }

}
