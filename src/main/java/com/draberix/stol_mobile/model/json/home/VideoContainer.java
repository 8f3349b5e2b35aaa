/*
 * Describes one video rendition by its type, file, width, height and still image, parsed by Gson
 * and exposed for data binding. Setters assign and then notify the inherited pcr with the
 * property's BR id; values that Gson sets while parsing raise no notice.
 */
package com.draberix.stol_mobile.model.json.home;

import androidx.databinding.Bindable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.model.BaseModel;

public class VideoContainer extends BaseModel {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("file")
    @Expose
    private String file;
    /**
     * Boxed Integer, so a missing "width" or "height" key stays null rather than 0; unboxing
     * either without a check would throw a NullPointerException.
     */
    @SerializedName("width")
    @Expose
    private Integer width;
    @SerializedName("height")
    @Expose
    private Integer height;
    /**
     * A plain string, unlike the Image object used by the list items.
     */
    @SerializedName("image")
    @Expose
    private String image;

    @Bindable
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
        pcr.notifyChange(this, BR.type);
    }

    @Bindable
    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
        pcr.notifyChange(this, BR.file);
    }

    @Bindable
    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
        pcr.notifyChange(this, BR.width);
    }

    @Bindable
    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
        pcr.notifyChange(this, BR.height);
    }

    @Bindable
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
        pcr.notifyChange(this, BR.image);
    }

}
