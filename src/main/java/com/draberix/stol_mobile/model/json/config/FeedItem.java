/*
 * Describes one feed section of the config JSON: its name, heading and target, the ad and data ids
 * it uses, job counts, slot ids, logos and the article ids it shows. Gson fills the fields and
 * plain accessors read them; getAdIdsTablet is the only one with logic.
 */
package com.draberix.stol_mobile.model.json.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draberix.stol_mobile.model.json.home.JobLogo;
import com.draberix.stol_mobile.model.json.home.JobsNumberItems;
import com.draberix.stol_mobile.model.json.home.JobsSlotIds;

import java.util.List;

public class FeedItem {
    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("adIds")
    private List<String> adIds;

    @Expose
    @SerializedName("adIdsTablet")
    private List<String> adIdsTablet;

    @Expose
    @SerializedName("dataIds")
    private List<String> dataIds;

    @Expose
    @SerializedName("heading")
    private String heading;

    @Expose
    @SerializedName("target")
    private String target;

    @Expose
    @SerializedName("numberItems")
    private JobsNumberItems numberItems;

    @Expose
    @SerializedName("slotIds")
    private JobsSlotIds slotIds;

    @Expose
    @SerializedName("poweredByLogos")
    private List<JobLogo> logos;

    /**
     * Numeric ids, unlike the string lists adIds and dataIds.
     */
    @Expose
    @SerializedName("articleIds")
    private List<Integer> articleIds;

    public void setArticleIds(List<Integer> articleIds) { this.articleIds = articleIds; }
    public List<Integer> getArticleIds() { return articleIds; }

    public void setName(String name) { this.name = name; }
    public String getName() { return name; }

    public void setAdIds(List<String> adIds) { this.adIds = adIds; }
    public List<String> getAdIds() { return adIds; }

    /**
     * Falls back to adIds when no tablet list is given, so tablet and phone share ids by default.
     * It returns null only if both lists are null. adIdsTablet has no setter.
     */
    public List<String> getAdIdsTablet() { return adIdsTablet != null ? adIdsTablet : adIds; }

    public void setDataIds(List<String> dataIds) { this.dataIds = dataIds; }
    public List<String> getDataIds() { return dataIds; }

    public String getHeading() { return heading; }
    public void setHeading(String heading) { this.heading = heading; }

    public String getTarget() { return target; }
    public void setTarget(String target) { this.target = target; }

    public JobsNumberItems getNumberItems() { return numberItems; }
    public void setNumberItems(JobsNumberItems numberItems) { this.numberItems = numberItems; }

    public JobsSlotIds getSlotIds() { return slotIds; }
    public void setSlotIds(JobsSlotIds slotIds) { this.slotIds = slotIds; }

    public List<JobLogo> getLogos() { return logos; }
    public void setLogos(List<JobLogo> logos) { this.logos = logos; }

}
