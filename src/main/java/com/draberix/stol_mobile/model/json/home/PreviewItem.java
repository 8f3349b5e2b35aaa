/*
 * Describes one day of a weather preview: a date, an icon object, and minimum and maximum
 * temperatures. Gson fills these from the keys in @SerializedName, and each setter publishes them
 * to data binding by notifying the inherited pcr after it assigns.
 */
package com.draberix.stol_mobile.model.json.home;

import androidx.databinding.Bindable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.model.BaseModel;

public class PreviewItem extends BaseModel {

    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("icon")
    @Expose
    private Icon icon;
    /**
     * Temperatures are kept as strings, so they are passed on as received; no arithmetic or unit
     * conversion happens here.
     */
    @SerializedName("maxTemp")
    @Expose
    private String maxTemp;
    @SerializedName("minTemp")
    @Expose
    private String minTemp;

    @Bindable
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
        pcr.notifyChange(this, BR.date);
    }

    @Bindable
    public Icon getIcon() {
        return icon;
    }

    public void setIcon(Icon icon) {
        this.icon = icon;
        pcr.notifyChange(this, BR.icon);
    }

    @Bindable
    public String getMaxTemp() {
        return maxTemp;
    }

    public void setMaxTemp(String maxTemp) {
        this.maxTemp = maxTemp;
        pcr.notifyChange(this, BR.maxTemp);
    }

    @Bindable
    public String getMinTemp() {
        return minTemp;
    }

    public void setMinTemp(String minTemp) {
        this.minTemp = minTemp;
        pcr.notifyChange(this, BR.minTemp);
    }

}
