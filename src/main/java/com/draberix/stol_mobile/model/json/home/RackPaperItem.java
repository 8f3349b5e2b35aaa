/*
 * Gson-filled entry whose title and image can later be replaced through bindable setters that
 * notify BR.title and BR.image. url has no setter and keeps its parsed value.
 */
package com.draberix.stol_mobile.model.json.home;

import androidx.databinding.Bindable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.model.BaseModel;

/**
 * One newspaper of the home "rackpaper" (e-paper) block: its title, cover image and the URL it
 * opens.
 */
public class RackPaperItem extends BaseModel {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("image")
    @Expose
    private Image image;
    @SerializedName("url")
    @Expose
    private String url;

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        pcr.notifyChange(this, BR.title);
    }

    @Bindable
    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
        // Notifying BR.image lets a bound cover view reload without rebinding the whole row.
        pcr.notifyChange(this, BR.image);
    }

    public String getUrl() {
        return url;
    }
}
