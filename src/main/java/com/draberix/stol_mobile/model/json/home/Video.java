/*
 * Pairs two VideoContainer descriptions of one clip, read from the JSON keys "preview" and
 * "original". Each setter replaces one container and notifies the inherited pcr with its BR id; a
 * change inside a container is reported only by that container's own setters.
 */
package com.draberix.stol_mobile.model.json.home;

import androidx.databinding.Bindable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.model.BaseModel;

public class Video extends BaseModel {

    @SerializedName("preview")
    @Expose
    private VideoContainer preview;
    @SerializedName("original")
    @Expose
    private VideoContainer original;

    @Bindable
    public VideoContainer getPreview() {
        return preview;
    }

    public void setPreview(VideoContainer preview) {
        this.preview = preview;
        pcr.notifyChange(this, BR.preview);
    }

    @Bindable
    public VideoContainer getOriginal() {
        return original;
    }

    public void setOriginal(VideoContainer original) {
        this.original = original;
        pcr.notifyChange(this, BR.original);
    }

}
