/*
 * Models one entry of a video list: title, description, link, type, date and timestamp,
 * breadcrumb, image, flags, and a nested Video holding its preview and original containers. Gson
 * fills every field from the key named in its @SerializedName, writing the fields directly, so no
 * binding notice is sent. Afterwards, each setter stores its value and notifies the inherited pcr
 * with the property's BR id. When a key is absent, primitive booleans default to false and boxed
 * or object values to null.
 */
package com.draberix.stol_mobile.model.json.home;

import androidx.databinding.Bindable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.model.BaseModel;

public class VideosItem extends BaseModel {

    @SerializedName("image")
    @Expose
    private Image image;
    @SerializedName("breadcrumb")
    @Expose
    private Breadcrumb breadcrumb;
    /**
     * A String, unlike the int id of MostreadItem and OntourItem. Gson also reads a numeric JSON
     * id into it as text.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("video")
    @Expose
    private Video video;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Primitive, so a missing "local" key reads as false, the same as an explicit false.
     */
    @SerializedName("local")
    @Expose
    private boolean local;
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * Boxed Long, so it stays null when "ts" is missing and can be told apart from 0. Nothing here
     * relates it to the date string.
     */
    @SerializedName("ts")
    @Expose
    private Long ts;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * A separate flag from video being non-null; this class does not keep the two in agreement.
     */
    @SerializedName("hasVideo")
    @Expose
    private boolean hasVideo;
    @SerializedName("plus")
    @Expose
    private Boolean plus;

    @Bindable
    public Image getImage() {
        return image;
    }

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
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
        pcr.notifyChange(this, BR.id);
    }

    @Bindable
    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
        pcr.notifyChange(this, BR.video);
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
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
        pcr.notifyChange(this, BR.type);
    }

    /**
     * Named isLocal because the field is a primitive boolean; data binding derives the property
     * name local from it, which matches BR.local.
     */
    @Bindable
    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
        pcr.notifyChange(this, BR.local);
    }

    @Bindable
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
        pcr.notifyChange(this, BR.date);
    }

    @Bindable
    public Long getTs() {
        return ts;
    }

    public void setTs(Long ts) {
        this.ts = ts;
        pcr.notifyChange(this, BR.ts);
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
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        pcr.notifyChange(this, BR.description);
    }

    /**
     * The is-prefix gives the property name hasVideo, matching the BR.hasVideo id sent by the
     * setter.
     */
    @Bindable
    public boolean isHasVideo() {
        return hasVideo;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
        pcr.notifyChange(this, BR.hasVideo);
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
