/*
 * Holds one category feed payload that Gson fills from JSON keys such as weather, events, articles
 * and html, and exposes each value to Android data binding. Every getter is @Bindable, so the
 * build generates a BR id for it. Every setter stores the value first and then calls
 * pcr.notifyChange with that id, so a listener that reads the getter on notification sees the new
 * value. The weather branch nests further: WeatherStation holds a WeatherLive, which holds the
 * per-station readings.
 */
package com.draberix.stol_mobile.model.json.feeds.category;

import androidx.databinding.Bindable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.model.BaseModel;
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;
import com.draberix.stol_mobile.model.json.home.EventsItem;

import java.util.List;

public class Data extends BaseModel {
    /**
     * Maps the JSON key "weather", not "weatherStation"; the Java name only shapes the getter name
     * and BR.weatherStation.
     */
    @SerializedName("weather")
    @Expose
    private WeatherStation weatherStation;
    @SerializedName("events")
    @Expose
    private List<EventsItem> events;
    @SerializedName("place")
    @Expose
    private String place;
    /**
     * Has the same element type as articles but is filled from the separate key "pr".
     */
    @SerializedName("pr")
    @Expose
    private List<ArticlePreviewItem> pr;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("articles")
    @Expose
    private List<ArticlePreviewItem> articles;
    /**
     * Both height ints stay 0 when the JSON omits appHeight or appHeightTablet, so a 0 here cannot
     * be told apart from an absent value.
     */
    @SerializedName("appHeight")
    @Expose
    private int appHeight;
    @SerializedName("appHeightTablet")
    @Expose
    private int appHeightTablet;
    @SerializedName("html")
    @Expose
    private String html;

    @Bindable
    public List<ArticlePreviewItem> getArticles() {
        return articles;
    }

    /**
     * Assignment comes before notifyChange; reversing them would let a listener read the old list.
     * A null argument is stored as is and still notifies.
     */
    public void setArticles(List<ArticlePreviewItem> articles) {
        this.articles = articles;
        pcr.notifyChange(this, BR.articles);
    }

    @Bindable
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
        pcr.notifyChange(this, BR.id);
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        pcr.notifyChange(this, BR.title);
    }

    @Bindable
    public List<ArticlePreviewItem> getPr() {
        return pr;
    }

    public void setPr(List<ArticlePreviewItem> pr) {
        this.pr = pr;
        pcr.notifyChange(this, BR.pr);
    }

    @Bindable
    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
        pcr.notifyChange(this, BR.place);
    }

    @Bindable
    public List<EventsItem> getEvents() {
        return events;
    }

    public void setEvents(List<EventsItem> events) {
        this.events = events;
        pcr.notifyChange(this, BR.events);
    }

    @Bindable
    public WeatherStation getWeatherStation() {
        return weatherStation;
    }

    public void setWeatherStation(WeatherStation weatherStation) {
        this.weatherStation = weatherStation;
        pcr.notifyChange(this, BR.weatherStation);
    }

    @Bindable
    public int getAppHeight() {
        return appHeight;
    }

    public void setAppHeight(int appHeight) {
        this.appHeight = appHeight;
        pcr.notifyChange(this, BR.appHeight);
    }

    @Bindable
    public int getAppHeightTablet() {
        return appHeightTablet;
    }

    public void setAppHeightTablet(int appHeightTablet) {
        this.appHeightTablet = appHeightTablet;
        pcr.notifyChange(this, BR.appHeightTablet);
    }

    @Bindable
    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
        pcr.notifyChange(this, BR.html);
    }
}
