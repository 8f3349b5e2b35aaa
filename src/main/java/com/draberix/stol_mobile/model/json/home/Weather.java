/*
 * Groups weather data: a list of preview days, a live reading object, the current preview title, a
 * current image and a link, all read by Gson from the keys in @SerializedName. The setters for
 * preview, weatherLive, currentImage and appUrl assign and then notify the inherited pcr with
 * their BR id; setCurrentPreviewTitle only assigns.
 */
package com.draberix.stol_mobile.model.json.home;

import androidx.databinding.Bindable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.model.BaseModel;
import com.draberix.stol_mobile.model.json.feeds.category.WeatherLive;

import java.util.List;

public class Weather extends BaseModel {

    /**
     * Null rather than empty when "preview" is absent. The list is shared by reference, so edits
     * to it send no notice.
     */
    @SerializedName("preview")
    @Expose
    private List<PreviewItem> preview = null;
    /**
     * The JSON key "live" is mapped onto weatherLive, so the bindable property name differs from
     * the key.
     */
    @SerializedName("live")
    @Expose
    private WeatherLive weatherLive;
    @SerializedName("currentPreviewTitle")
    @Expose
    private String currentPreviewTitle;
    @SerializedName("currentImage")
    @Expose
    private String currentImage;
    /**
     * The snake-case key "app_url" maps onto the camel-case field appUrl.
     */
    @SerializedName("app_url")
    @Expose
    private String appUrl;

    @Bindable
    public List<PreviewItem> getPreview() {
        return preview;
    }

    public void setPreview(List<PreviewItem> preview) {
        this.preview = preview;
        pcr.notifyChange(this, BR.preview);
    }

    @Bindable
    public WeatherLive getWeatherLive() {
        return weatherLive;
    }

    public void setWeatherLive(WeatherLive weatherLive) {
        this.weatherLive = weatherLive;
        pcr.notifyChange(this, BR.weatherLive);
    }

    @Bindable
    public String getCurrentPreviewTitle() {
        return currentPreviewTitle;
    }

    public void setCurrentPreviewTitle(String currentPreviewTitle) {
        this.currentPreviewTitle = currentPreviewTitle;
    }

    @Bindable
    public String getCurrentImage() {
        return currentImage;
    }

    public void setCurrentImage(String currentImage) {
        this.currentImage = currentImage;
        pcr.notifyChange(this, BR.currentImage);
    }

    @Bindable
    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
        pcr.notifyChange(this, BR.appUrl);
    }

}
