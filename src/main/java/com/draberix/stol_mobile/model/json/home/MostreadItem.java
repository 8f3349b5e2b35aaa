/*
 * Holds one entry of a most-read list, parsed by Gson from the JSON keys named in each
 * @SerializedName, and exposes each field as a bindable property. Gson writes the fields directly
 * by reflection, so no change notice fires during parsing. Later, each setter stores its value and
 * then reports it through the inherited pcr with the matching BR id. The position number is not
 * part of the JSON: the caller must set it, and setting it also produces its text form.
 */
package com.draberix.stol_mobile.model.json.home;

import androidx.databinding.Bindable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.model.BaseModel;

public class MostreadItem extends BaseModel {

    @SerializedName("breadcrumb")
    @Expose
    private Breadcrumb breadcrumb;
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("views")
    @Expose
    private String views;
    /**
     * Boxed Boolean, so a missing "plus" key leaves null, which is distinct from false; callers
     * that unbox it without a check would throw.
     */
    @SerializedName("plus")
    @Expose
    private Boolean plus;
    /**
     * Transient, so Gson neither reads nor writes it; it stays null until setNumber runs.
     */
    private transient String fmtNumber;
    private transient int number;

    @Bindable
    public Breadcrumb getBreadcrumb() {
        return breadcrumb;
    }

    public void setBreadcrumb(Breadcrumb breadcrumb) {
        this.breadcrumb = breadcrumb;
        pcr.notifyChange(this, BR.breadcrumb);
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
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        pcr.notifyChange(this, BR.title);
    }

    @Bindable
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
        pcr.notifyChange(this, BR.url);
    }

    @Bindable
    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
        pcr.notifyChange(this, BR.views);
    }

    @Bindable
    public int getNumber() {
        return number;
    }

    /**
     * Keeps number and its text in step, for example 3 gives "3". It notifies both properties, so
     * views bound to either one refresh.
     */
    public void setNumber(int number) {
        this.number = number;
        fmtNumber = Integer.toString(number);
        pcr.notifyChange(this, BR.number);
        pcr.notifyChange(this, BR.fmtNumber);
    }

    @Bindable
    public String getFmtNumber() {
        return fmtNumber;
    }

    @Bindable
    public Boolean getPlus() {
        return plus;
    }

    public void setPlus(Boolean plus) {
        this.plus = plus;
        pcr.notifyChange(this, BR.plus);
    }

}
