package com.draberix.stol_mobile.model.json.home;

import androidx.databinding.Bindable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.model.BaseModel;

public class Image extends BaseModel {

    @SerializedName("thumbnail")
    @Expose
    private Thumbnail thumbnail;
    @SerializedName("original")
    @Expose
    private Original original;
    @SerializedName("blur")
    @Expose
    private Blur blur;
    @SerializedName("copyright")
    @Expose
    private String copyright;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Boxed Float, so an image without a "ratio" key gives null, and code that unboxes it for
     * sizing needs a fallback.
     */
    @SerializedName("ratio")
    @Expose
    private Float ratio;
    /**
     * The url setter notifies BR.url, as url does in other models.
     */
    @SerializedName("url")
    @Expose
    private String url;

    @Bindable
    public Thumbnail getThumbnail() {
        return thumbnail;
    }

    /**
     * Each setter replaces the whole field and then reports it. Changes made inside a Thumbnail,
     * Original or Blur object already held here send no id from this class.
     */
    public void setThumbnail(Thumbnail thumbnail) {
        this.thumbnail = thumbnail;
        pcr.notifyChange(this, BR.thumbnail);
    }

    @Bindable
    public Original getOriginal() {
        return original;
    }

    public void setOriginal(Original original) {
        this.original = original;
        pcr.notifyChange(this, BR.original);
    }

    @Bindable
    public Blur getBlur() {
        return blur;
    }

    public void setBlur(Blur blur) {
        this.blur = blur;
        pcr.notifyChange(this, BR.blur);
    }

    @Bindable
    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
        pcr.notifyChange(this, BR.copyright);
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
    public Float getRatio() {
        return ratio;
    }

    public void setRatio(Float ratio) {
        this.ratio = ratio;
        pcr.notifyChange(this, BR.ratio);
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
