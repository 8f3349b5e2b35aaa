package com.draberix.stol_mobile.model.json.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draberix.stol_mobile.model.BaseModel;

import java.io.Serializable;

/**
 * An article's place in the site: its department (e.g. "Sport") and headline (e.g. "Fußball").
 * Serializable (Level too) because ArticlePreviewItem travels in intents.
 */
public class Breadcrumb extends BaseModel {

    /**
     * Either level is null when the answer omits it; check before reading its name or url.
     */
    @SerializedName("department")
    @Expose
    private Level department;
    @SerializedName("headline")
    @Expose
    private Level headline;

    public Level getDepartment() {
        return department;
    }

    public Level getHeadline() {
        return headline;
    }

    /**
     * One level of the breadcrumb.
     */
    public static class Level implements Serializable {

        /**
         * A field of a non-serializable type added here would make serializing the breadcrumb
         * throw.
         */
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("url")
        @Expose
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
