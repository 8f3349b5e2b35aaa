/*
 * Holds a topic block with a title, link, image, image credit and a list of article previews, read
 * by Gson from the named JSON keys and exposed as bindable properties. Each setter assigns and
 * then notifies the inherited pcr with the property's BR id. The initial parse sets the fields
 * directly and sends no notice.
 */
package com.draberix.stol_mobile.model.json.home;

import androidx.databinding.Bindable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.model.BaseModel;
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;

import java.util.List;

public class TopTopic extends BaseModel {

    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("imageCopyright")
    @Expose
    private String imageCopyright;
    /**
     * Null when the key is missing. The getter hands out this same list object, so edits made to
     * it bypass change notices.
     */
    @SerializedName("articles")
    @Expose
    private List<ArticlePreviewItem> articles = null;
    @SerializedName("title")
    @Expose
    private String title;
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
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
        pcr.notifyChange(this, BR.url);
    }

    @Bindable
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
        pcr.notifyChange(this, BR.image);
    }

    @Bindable
    public List<ArticlePreviewItem> getArticles() {
        return articles;
    }

    public void setArticles(List<ArticlePreviewItem> articles) {
        this.articles = articles;
        pcr.notifyChange(this, BR.articles);
    }

    @Bindable
    public String getImageCopyright() {
        return imageCopyright;
    }

    public void setImageCopyright(String imageCopyright) {
        this.imageCopyright = imageCopyright;
        pcr.notifyChange(this, BR.imageCopyright);
    }

}
