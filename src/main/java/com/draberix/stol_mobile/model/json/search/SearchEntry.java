/*
 * SearchEntry is one search hit: a type string and an ArticlePreviewItem payload, both mapped by
 * Gson and exposed as bindable properties. Each setter fires its BR id through the pcr inherited
 * from BaseModel, so bound views refresh. Values Gson sets during parsing bypass the setters and
 * notify nothing.
 */
package com.draberix.stol_mobile.model.json.search;

import androidx.databinding.Bindable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.model.BaseModel;
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;

public class SearchEntry extends BaseModel {

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("data")
    @Expose
    private ArticlePreviewItem data;

    @Bindable
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
        // Without this notification, views bound to type would keep showing the old value.
        this.pcr.notifyChange(this, BR.type);
    }

    @Bindable
    public ArticlePreviewItem getData() {
        return data;
    }

    public void setData(ArticlePreviewItem data) {
        this.data = data;
        this.pcr.notifyChange(this, BR.data);
    }

}
