/*
 * Mirrors the object that Home reads under its "data" key, with one field per section key, filled
 * by Gson through the @SerializedName mappings. Unlike the BaseModel classes around it, it extends
 * nothing and its setters send no change notifications, so bound views get no signal when a
 * section is replaced. Lists and objects stay null when their key is absent, and Gson skips any
 * key not declared here.
 */
package com.draberix.stol_mobile.model.json.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;

import java.util.List;

public class Data {

    /**
     * A single TopTopic object, unlike the list-valued sections such as pr, videos and events.
     */
    @SerializedName("toptopic")
    @Expose
    private TopTopic toptopic;
    @SerializedName("mostread")
    @Expose
    private Mostread mostread;
    /**
     * pr and articles both hold ArticlePreviewItem lists but come from separate keys, so they are
     * filled and read independently.
     */
    @SerializedName("pr")
    @Expose
    private List<ArticlePreviewItem> pr;
    @SerializedName("weather")
    @Expose
    private Weather weather;
    @SerializedName("ontour")
    @Expose
    private List<OntourItem> ontour;
    @SerializedName("videos")
    @Expose
    private List<VideosItem> videos;
    @SerializedName("articles")
    @Expose
    private List<ArticlePreviewItem> articles;
    /**
     * A list of EventsItem. The transient isFirst and isLast flags on each item are not read from
     * here and stay false until code sets them.
     */
    @SerializedName("events")
    @Expose
    private List<EventsItem> events;
    @SerializedName("instagram")
    @Expose
    private Instagram instagram;
    /**
     * Gson matches on the annotation value, so the field can be renamed freely, but the
     * "rackpaper" string must match the JSON.
     */
    @SerializedName("rackpaper")
    @Expose
    private List<RackPaperItem> rackPaperItems;
    @SerializedName("headlines")
    @Expose
    private List<OuterHeadLine> headLines;
    /**
     * The ten special boxes come from ten fixed keys, specialbox1 to specialbox10, not from an
     * array. A key such as specialbox11 has no field and is dropped, so adding a box means adding
     * a field plus its getter and setter.
     */
    @SerializedName("specialbox1")
    @Expose
    private SpecialBox specialBox1;
    @SerializedName("specialbox2")
    @Expose
    private SpecialBox specialBox2;
    @SerializedName("specialbox3")
    @Expose
    private SpecialBox specialBox3;
    @SerializedName("specialbox4")
    @Expose
    private SpecialBox specialBox4;
    @SerializedName("specialbox5")
    @Expose
    private SpecialBox specialBox5;
    @SerializedName("specialbox6")
    @Expose
    private SpecialBox specialBox6;
    @SerializedName("specialbox7")
    @Expose
    private SpecialBox specialBox7;
    @SerializedName("specialbox8")
    @Expose
    private SpecialBox specialBox8;
    @SerializedName("specialbox9")
    @Expose
    private SpecialBox specialBox9;
    @SerializedName("specialbox10")
    @Expose
    private SpecialBox specialBox10;
    /**
     * Boxed Integer, so a missing "lastArticleId" key leaves null rather than 0. Unboxing it into
     * an int without a check throws a NullPointerException.
     */
    @SerializedName("lastArticleId")
    @Expose
    private Integer lastArticleId;

    /**
     * The accessors only read and assign fields. None of them copies a list, so the caller and
     * this object share the same list instance.
     */
    public TopTopic getToptopic() {
        return toptopic;
    }

    public void setToptopic(TopTopic toptopic) {
        this.toptopic = toptopic;
    }

    /**
     * Returns the Mostread object whose size() totals its three lists.
     */
    public Mostread getMostread() {
        return mostread;
    }

    public void setMostread(Mostread mostread) {
        this.mostread = mostread;
    }

    public List<ArticlePreviewItem> getPr() {
        return pr;
    }

    public void setPr(List<ArticlePreviewItem> pr) {
        this.pr = pr;
    }

    public Weather getWeather() {
        return weather;
    }

    public void setWeather(Weather weather) {
        this.weather = weather;
    }

    public List<OntourItem> getOntour() {
        return ontour;
    }

    public void setOntour(List<OntourItem> ontour) {
        this.ontour = ontour;
    }

    public List<VideosItem> getVideos() {
        return videos;
    }

    public void setVideos(List<VideosItem> videos) {
        this.videos = videos;
    }

    public List<ArticlePreviewItem> getArticles() {
        return articles;
    }

    public void setArticles(List<ArticlePreviewItem> articles) {
        this.articles = articles;
    }

    public List<EventsItem> getEvents() {
        return events;
    }

    public void setEvents(List<EventsItem> events) {
        this.events = events;
    }

    public Instagram getInstagram() {
        return instagram;
    }

    public void setInstagram(Instagram instagram) {
        this.instagram = instagram;
    }

    public List<RackPaperItem> getRackPaperItems() {
        return rackPaperItems;
    }

    public void setRackPaperItems(List<RackPaperItem> rackPaperItems) {
        this.rackPaperItems = rackPaperItems;
    }

    public List<OuterHeadLine> getHeadLines() {
        return headLines;
    }

    public void setHeadLines(List<OuterHeadLine> headLines) {
        this.headLines = headLines;
    }

    public SpecialBox getSpecialBox1() {
        return specialBox1;
    }

    public void setSpecialBox1(SpecialBox specialBox1) {
        this.specialBox1 = specialBox1;
    }

    public SpecialBox getSpecialBox2() {
        return specialBox2;
    }

    public void setSpecialBox2(SpecialBox specialBox2) {
        this.specialBox2 = specialBox2;
    }

    public SpecialBox getSpecialBox3() {
        return specialBox3;
    }

    public void setSpecialBox3(SpecialBox specialBox3) {
        this.specialBox3 = specialBox3;
    }

    public SpecialBox getSpecialBox4() {
        return specialBox4;
    }

    public void setSpecialBox4(SpecialBox specialBox4) {
        this.specialBox4 = specialBox4;
    }

    public SpecialBox getSpecialBox5() {
        return specialBox5;
    }

    public void setSpecialBox5(SpecialBox specialBox5) {
        this.specialBox5 = specialBox5;
    }

    public SpecialBox getSpecialBox6() {
        return specialBox6;
    }

    public void setSpecialBox6(SpecialBox specialBox6) {
        this.specialBox6 = specialBox6;
    }

    public SpecialBox getSpecialBox7() {
        return specialBox7;
    }

    public void setSpecialBox7(SpecialBox specialBox7) {
        this.specialBox7 = specialBox7;
    }

    public SpecialBox getSpecialBox8() {
        return specialBox8;
    }

    public void setSpecialBox8(SpecialBox specialBox8) {
        this.specialBox8 = specialBox8;
    }

    public SpecialBox getSpecialBox9() {
        return specialBox9;
    }

    public void setSpecialBox9(SpecialBox specialBox9) {
        this.specialBox9 = specialBox9;
    }

    public SpecialBox getSpecialBox10() {
        return specialBox10;
    }

    public void setSpecialBox10(SpecialBox specialBox10) {
        this.specialBox10 = specialBox10;
    }

    public Integer getLastArticleId() {
        return lastArticleId;
    }

    public void setLastArticleId(Integer lastArticleId) {
        this.lastArticleId = lastArticleId;
    }
}
