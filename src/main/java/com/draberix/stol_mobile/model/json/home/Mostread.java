/*
 * Groups the most-read entries into three bindable lists read from the JSON keys "plus",
 * "standard" and "videos", and gives their combined count.
 */
package com.draberix.stol_mobile.model.json.home;

import androidx.databinding.Bindable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.model.BaseModel;
import com.draberix.stol_mobile.utils.DataUtils;

import java.util.List;

public class Mostread extends BaseModel {

    @SerializedName("plus")
    @Expose
    private List<MostreadItem> itemsPlus;
    @SerializedName("standard")
    @Expose
    private List<MostreadItem> itemsStandard;
    @SerializedName("videos")
    @Expose
    private List<MostreadItem> itemsVideo;

    @Bindable
    public List<MostreadItem> getItemsPlus() {
        return itemsPlus;
    }

    /**
     * Named setPlus rather than setItemsPlus, yet it reports BR.itemsPlus, the id of the getter's
     * property.
     */
    public void setPlus(List<MostreadItem> plus) {
        this.itemsPlus = plus;
        pcr.notifyChange(this, BR.itemsPlus);
    }

    @Bindable
    public List<MostreadItem> getItemsStandard() {
        return itemsStandard;
    }

    public void setItemsStandard(List<MostreadItem> standard) {
        this.itemsStandard = standard;
        pcr.notifyChange(this, BR.itemsStandard);
    }

    @Bindable
    public List<MostreadItem> getItemsVideo() {
        return itemsVideo;
    }

    public void setItemsVideo(List<MostreadItem> videos) {
        this.itemsVideo = videos;
        pcr.notifyChange(this, BR.itemsVideo);
    }

    /**
     * Adds the DataUtils.size counts of all three lists. For example, 3 plus, 5 standard and 2
     * video items give 10.
     */
    public int size() {
        return DataUtils.size(itemsPlus) + DataUtils.size(itemsStandard) + DataUtils.size(itemsVideo);
    }
}
