/*
 * Client-built holder with no Gson annotations: title and url are bindable and announce their
 * changes, logos are not.
 */
package com.draberix.stol_mobile.model.json.home;

import androidx.databinding.Bindable;

import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.model.BaseModel;

import java.util.List;

/**
 * Footer row below the job ads: the button to all job ads and the "powered by" logos.
 */
public class JobAdsFooter extends BaseModel {

    private String title;
    private String url;
    private List<JobLogo> logos;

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

    public List<JobLogo> getLogos() {
        return logos;
    }

    public void setLogos(List<JobLogo> logos) {
        // Unlike setTitle and setUrl, this sends no change notification, so a bound view shows new
        // logos only when it is rebound.
        this.logos = logos;
    }
}
