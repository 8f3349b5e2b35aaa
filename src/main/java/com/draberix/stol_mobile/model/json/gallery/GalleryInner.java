/*
 * Holds one gallery entry's id, url, type, gallery flag and nested image container as Gson reads
 * them from JSON. Each setter passes this object and the BR id of the same name to
 * pcr.notifyChange.
 */
package com.draberix.stol_mobile.model.json.gallery;

import androidx.databinding.Bindable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.model.BaseModel;

public class GalleryInner extends BaseModel {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("isGallery")
    @Expose
    private Boolean isGallery;

    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Read from the JSON key "data", so the nested object under that key becomes the
     * UselessContainer. Gson matches on the annotation string, not on the field name.
     */
    @SerializedName("data")
    @Expose
    private UselessContainer uselessContainer;

    @Bindable
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
        pcr.notifyChange(this, BR.id);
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
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
        pcr.notifyChange(this, BR.type);
    }

    /**
     * The accessors drop the "is" prefix, so the binding id is BR.gallery while the JSON key stays
     * "isGallery".
     */
    @Bindable
    public Boolean getGallery() {
        return isGallery;
    }

    public void setGallery(Boolean gallery) {
        isGallery = gallery;
        pcr.notifyChange(this, BR.gallery);
    }

    @Bindable
    public UselessContainer getUselessContainer() {
        return uselessContainer;
    }

    public void setUselessContainer(UselessContainer uselessContainer) {
        this.uselessContainer = uselessContainer;
        pcr.notifyChange(this, BR.uselessContainer);
    }
}
