/*
 * Models a box of article previews together with a background colour, three image strings and a
 * link, parsed by Gson and bound to views. Gson sets the fields reflectively, so only later setter
 * calls raise change notices, through the inherited pcr with each property's BR id. The articles
 * list is held by reference: changing its contents sends no notice, and only replacing it through
 * setArticles does.
 */
package com.draberix.stol_mobile.model.json.home;

import androidx.databinding.Bindable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.model.BaseModel;
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;

import java.util.List;

public class SpecialBox extends BaseModel {

    /**
     * Stays null, not empty, when the JSON has no "articles" key, so callers must check it before
     * iterating.
     */
    @SerializedName("articles")
    @Expose
    private List<ArticlePreviewItem> articles = null;
    @SerializedName("background-color")
    @Expose
    private String backgroundColor;
    /**
     * Held as the string received; nothing here parses it into a number.
     */
    @SerializedName("imageHeight")
    @Expose
    private String imageHeight;
    @SerializedName("imageLarge")
    @Expose
    private String imageLarge;
    @SerializedName("imageSmall")
    @Expose
    private String imageSmall;
    @SerializedName("url")
    @Expose
    private String url;

    @Bindable
    public String getImageSmall() {
        return imageSmall;
    }

    public void setImageSmall(String imageSmall) {
        this.imageSmall = imageSmall;
        pcr.notifyChange(this, BR.imageSmall);
    }

    @Bindable
    public String getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(String imageHeight) {
        this.imageHeight = imageHeight;
        pcr.notifyChange(this, BR.imageHeight);
    }

    @Bindable
    public String getImageLarge() {
        return imageLarge;
    }

    public void setImageLarge(String imageLarge) {
        this.imageLarge = imageLarge;
        pcr.notifyChange(this, BR.imageLarge);
    }

    @Bindable
    public List<ArticlePreviewItem> getArticles() {
        return articles;
    }

    /**
     * Stores the caller's list itself rather than a copy.
     */
    public void setArticles(List<ArticlePreviewItem> articles) {
        this.articles = articles;
        pcr.notifyChange(this, BR.articles);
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
    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
        pcr.notifyChange(this, BR.backgroundColor);
    }

}
