/*
 * Holds a station position as the raw strings sent under lat, lng and alt, with bindable getters,
 * notifying setters, and numeric forms of latitude and longitude.
 */
package com.draberix.stol_mobile.model.json.feeds.category;

import androidx.databinding.Bindable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.model.BaseModel;

public class Gps extends BaseModel {
    @SerializedName("lng")
    @Expose
    private String lng;
    @SerializedName("alt")
    @Expose
    private String alt;
    @SerializedName("lat")
    @Expose
    private String lat;

    @Bindable
    public String getLat() {
        return lat;
    }
    /**
     * Swaps every comma for a dot before parsing, so "46,25" becomes "46.25" and yields 46.25. A
     * null lat throws NullPointerException, and text such as "1,2,3" throws NumberFormatException.
     */
    public double getLatValue(){
        return Double.parseDouble(lat.replace(",","."));
    }

    public void setLat(String lat) {
        this.lat = lat;
        pcr.notifyChange(this, BR.lat);
    }

    @Bindable
    public String getLng() {
        return lng;
    }
    public double getLngValue(){
        return Double.parseDouble(lng.replace(",","."));
    }

    public void setLng(String lng) {
        this.lng = lng;
        pcr.notifyChange(this, BR.lng);
    }

    @Bindable
    public String getAlt() {
        return alt;
    }

    public void setAlt(String alt) {
        this.alt = alt;
        pcr.notifyChange(this, BR.alt);
    }
}
