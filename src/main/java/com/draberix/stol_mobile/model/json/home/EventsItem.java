/*
 * Binds one event entry's date, place, title, id and url, as read by Gson, with each setter
 * reporting a BR id of the matching name. Two extra flags mark whether the entry is first or last
 * in a list. They never come from JSON and stay false until the code that orders the items sets
 * them.
 */
package com.draberix.stol_mobile.model.json.home;

import androidx.databinding.Bindable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.model.BaseModel;

public class EventsItem extends BaseModel {

    @SerializedName("date")
    @Expose
    private String date;
    /**
     * Primitive int, so an absent "id" key leaves 0.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("place")
    @Expose
    private String place;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * transient keeps Gson from reading or writing these flags, so every freshly parsed item has
     * both set to false.
     */
    private transient boolean isFirst = false;
    private transient boolean isLast = false;
    @SerializedName("url")
    @Expose
    private String url;

    @Bindable
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
        pcr.notifyChange(this, BR.date);
    }

    @Bindable
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
        pcr.notifyChange(this, BR.id);
    }

    @Bindable
    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
        pcr.notifyChange(this, BR.place);
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        pcr.notifyChange(this, BR.title);
    }

    /**
     * The getter is named isFirst, so the binding id is BR.first, not BR.isFirst; isLast maps to
     * BR.last in the same way.
     */
    @Bindable
    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
        pcr.notifyChange(this, BR.first);
    }

    @Bindable
    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
        pcr.notifyChange(this, BR.last);
    }

    @Bindable
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
        pcr.notifyChange(this, BR.url);
    }
}
