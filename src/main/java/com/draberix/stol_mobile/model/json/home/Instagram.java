/*
 * Holds the Instagram section of the home data: a tag, a link url, a title, a list of image
 * strings and a separate urlTag. Each field is bindable, and each setter reports its own BR id.
 */
package com.draberix.stol_mobile.model.json.home;

import androidx.databinding.Bindable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.model.BaseModel;

import java.util.List;

public class Instagram extends BaseModel {

    @SerializedName("tag")
    @Expose
    private String tag;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("images")
    @Expose
    private List<String> images;
    /**
     * urlTag is its own key and binding property, apart from url and tag.
     */
    @SerializedName("urlTag")
    @Expose
    private String urlTag;

    @Bindable
    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
        pcr.notifyChange(this, BR.tag);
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
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        pcr.notifyChange(this, BR.title);
    }

    @Bindable
    public List<String> getImages() {
        return images;
    }

    /**
     * Notifies only when the list is replaced. Adding to or removing from the list returned by
     * getImages sends no change.
     */
    public void setImages(List<String> images) {
        this.images = images;
        pcr.notifyChange(this, BR.images);
    }

    @Bindable
    public String getUrlTag() {
        return urlTag;
    }

    public void setUrlTag(String urlTag) {
        this.urlTag = urlTag;
        pcr.notifyChange(this, BR.urlTag);
    }

}
