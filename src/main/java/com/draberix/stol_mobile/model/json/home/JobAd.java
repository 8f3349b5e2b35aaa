/*
 * Presents a job advert read by Gson and derives display values from it: whether it is a chiffre
 * ad, whether it has a video, a district, and three colour strings chosen by employment type. Most
 * derived values read through JobAdProperties, which reduces each list-valued property to its
 * first entry. Only getTitle is marked bindable, and none of the setters sends a change
 * notification.
 */
package com.draberix.stol_mobile.model.json.home;

import androidx.databinding.Bindable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draberix.stol_mobile.model.BaseModel;

public class JobAd extends BaseModel {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("company_name")
    @Expose
    private String companyName;
    @SerializedName("properties")
    @Expose
    private JobAdProperties properties;
    @SerializedName("logo_url")
    @Expose
    private String logo;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("video_url")
    @Expose
    private String video;
    /**
     * The JSON key "target_url" fills deeplink, and "logo_url" and "video_url" likewise fill logo
     * and video.
     */
    @SerializedName("target_url")
    @Expose
    private String deeplink;
    @SerializedName("video_provider")
    @Expose
    private String videoProvider;
    @SerializedName("video_id")
    @Expose
    private String videoId;

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * True only when both the company name and the first employment type are null. A named company
     * or any type makes it false; for example, a null company with type "Teilzeit" gives false.
     */
    public Boolean getChiffreAd() {
        return getCompanyName() == null && getType() == null;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getType() {
        return properties.getType();
    }

    /**
     * Reports only whether a video url is present, while setVideo stores the url string itself. An
     * empty string still counts as a video.
     */
    public Boolean getVideo() {
        return video != null;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    /**
     * Each colour method compares the first employment type with the exact, case-sensitive strings
     * "Teilzeit" and "Vollzeit". Any other type, or a missing one, falls through to the default.
     */
    public String getTypeBackgroundColor() {
        if (properties.getType() != null) {
            if (properties.getType().equals("Teilzeit")) {
                return "#ffebeb";
            } else if (properties.getType().equals("Vollzeit")) {
                return "#dd0004";
            }
        }

        return "#FFFFFF00";
    }

    public String getTypeBorderColor() {
        if (properties.getType() != null) {
            if (properties.getType().equals("Teilzeit")) {
                return "#dd0004";
            } else if (properties.getType().equals("Vollzeit")) {
                return "#dd0000";
            }
        }

        return "#FFFFFF00";
    }

    /**
     * Unlike the other two methods, the default here returns the same string as the "Teilzeit"
     * case, so unknown types get that text colour.
     */
    public String getTypeTextColor() {
        if (properties.getType() != null) {
            if (properties.getType().equals("Teilzeit")) {
                return "#D60000";
            } else if (properties.getType().equals("Vollzeit")) {
                return "#ffffff";
            }
        }

        return "#D60000";
    }

    /**
     * Prefers the ad's own city and falls back to the first district entry only when city is null
     * or empty. For example, city "" with districts ["A", "B"] returns "A".
     */
    public String getDistrict() {
        if (this.city == null || this.city.length() == 0) {
            return properties.getDistrict();
        }
        return this.city;
    }

    public String getOrigin() {
        return properties.getOrigin();
    }

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public String getVideoProvider() {
        return videoProvider;
    }

    public void setVideoProvider(String videoProvider) {
        this.videoProvider = videoProvider;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
