/*
 * Wraps a gallery payload that Gson reads from the JSON key "data" and exposes it as a bindable
 * property. The two-argument constructor builds the same nested shape locally for a single image.
 */
package com.draberix.stol_mobile.model.json.gallery;

import androidx.databinding.Bindable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.model.BaseModel;
import com.draberix.stol_mobile.model.json.home.Image;

import java.util.ArrayList;

public class GalleryContainer extends BaseModel {

    @Bindable
    public GalleryInner getData() {
        return data;
    }

    public void setData(GalleryInner data) {
        this.data = data;
        pcr.notifyChange(this, BR.data);
    }

    @SerializedName("data")
    @Expose
    private GalleryInner data;



    public GalleryContainer(String url, String copyright) {
        data = new GalleryInner();
        data.setUselessContainer(new UselessContainer());
        data.getUselessContainer().setImages(new ArrayList<>());
        Image image = new Image();
        image.setUrl(url);
        image.setCopyright(copyright);
        data.getUselessContainer().getImages().add(image);

    }

    /**
     * Left empty so Gson can create the object and fill data from JSON.
     */
    public GalleryContainer() {
    }
}
