package com.draberix.stol_mobile.model.json.search;

import androidx.databinding.Bindable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draberix.stol_mobile.model.BaseModel;
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;

/**
 * One search hit; type tells the kind of entry, and data is always parsed as an article preview.
 */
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
        // The ids 119 and 28 must match the generated binding ids for type and data.
        this.pcr.notifyChange(this, 119);
    }

    @Bindable
    public ArticlePreviewItem getData() {
        return data;
    }

    public void setData(ArticlePreviewItem data) {
        this.data = data;
        this.pcr.notifyChange(this, 28);
    }

}
