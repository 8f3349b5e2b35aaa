/*
 * Gson-filled holder whose images list can be observed through data binding.
 */
package com.draberix.stol_mobile.model.json.gallery;

import androidx.databinding.Bindable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.model.BaseModel;
import com.draberix.stol_mobile.model.json.home.Image;

import java.util.List;

/**
 * The gallery's inner "data" object, which only wraps the list of images.
 */
public class UselessContainer extends BaseModel {

    @SerializedName("images")
    @Expose
    private List<Image> images;

    @Bindable
    public List<Image> getImages() {
        return images;
    }

    public void setImages(List<Image> images) {
        this.images = images;
        // Notifies BR.images after the assignment so a bound view reads getImages() again; the
        // list reference is stored as passed.
        pcr.notifyChange(this, BR.images);
    }
}
