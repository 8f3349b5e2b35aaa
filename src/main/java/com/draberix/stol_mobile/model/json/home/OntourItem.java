/*
 * Models one event entry, with an image, breadcrumb, description, two place strings, details, id,
 * title, link and date, all read by Gson from the JSON keys given in each @SerializedName. Gson
 * sets the fields directly, so binding listeners only hear about changes made later through the
 * setters. Each setter stores the value before it notifies the inherited pcr with the property's
 * BR id. Every reference field stays null when its key is absent.
 */
package com.draberix.stol_mobile.model.json.home;

import androidx.databinding.Bindable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.model.BaseModel;

public class OntourItem extends BaseModel {

    @SerializedName("image")
    @Expose
    private Image image;
    @SerializedName("breadcrumb")
    @Expose
    private Breadcrumb breadcrumb;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("locationEvent")
    @Expose
    private String locationEvent;
    @SerializedName("details")
    @Expose
    private Details details;
    /**
     * Primitive int, so a missing "id" key reads as 0, the same as an explicit 0.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("url")
    @Expose
    private String url;
    /**
     * Kept as the raw JSON string; nothing here parses or formats it.
     */
    @SerializedName("date")
    @Expose
    private String date;

    @Bindable
    public Image getImage() {
        return image;
    }

    /**
     * Assigns before notifying, so a listener that reads getImage during the notice sees the new
     * object.
     */
    public void setImage(Image image) {
        this.image = image;
        pcr.notifyChange(this, BR.image);
    }

    @Bindable
    public Breadcrumb getBreadcrumb() {
        return breadcrumb;
    }

    public void setBreadcrumb(Breadcrumb breadcrumb) {
        this.breadcrumb = breadcrumb;
        pcr.notifyChange(this, BR.breadcrumb);
    }

    @Bindable
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        pcr.notifyChange(this, BR.description);
    }

    @Bindable
    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
        pcr.notifyChange(this, BR.location);
    }

    @Bindable
    public String getLocationEvent() {
        return locationEvent;
    }

    public void setLocationEvent(String locationEvent) {
        this.locationEvent = locationEvent;
        pcr.notifyChange(this, BR.locationEvent);
    }

    @Bindable
    public Details getDetails() {
        return details;
    }

    public void setDetails(Details details) {
        this.details = details;
        pcr.notifyChange(this, BR.details);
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
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
        pcr.notifyChange(this, BR.date);
    }

}
