/*
 * Built by callers through setters rather than parsed, since it has no Gson annotations, and
 * JobsError extends it to add a message. Only title is bindable and notifies BR.title. The button,
 * job and logo fields change silently and are picked up at the next bind.
 */
package com.draberix.stol_mobile.model.json.home;

import androidx.databinding.Bindable;

import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.model.BaseModel;

import java.util.List;

/**
 * The jobs block of a feed, built on the client from the jobs-widget answer (the list of JobAd)
 * and the feed entry's logos.
 */
public class JobsWidget extends BaseModel {

    private String title;
    private String buttonTitle;
    private String buttonLink;
    private List<JobAd> jobs;
    private List<JobLogo> logos;

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        pcr.notifyChange(this, BR.title);
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public void setButtonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
    }

    public String getButtonLink() {
        return buttonLink;
    }

    public void setButtonLink(String buttonLink) {
        this.buttonLink = buttonLink;
    }

    public List<JobAd> getJobs() {
        // Returns the stored list itself, or null until setJobs is called.
        return jobs;
    }

    public void setJobs(List<JobAd> jobs) {
        this.jobs = jobs;
    }

    public List<JobLogo> getLogos() {
        return logos;
    }

    public void setLogos(List<JobLogo> logos) {
        this.logos = logos;
    }
}
