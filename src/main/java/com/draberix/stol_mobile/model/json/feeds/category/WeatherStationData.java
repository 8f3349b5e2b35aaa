/*
 * Holds one weather station's reading as Gson parses it: identity (id, category, name, code), a
 * nested Gps position, and measured values. WeatherLive picks one of these by index and forwards
 * its fields through its Current getters. Each setter assigns the value, then notifies its own BR
 * id through pcr.
 */
package com.draberix.stol_mobile.model.json.feeds.category;

import androidx.databinding.Bindable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.model.BaseModel;

public class WeatherStationData extends BaseModel {
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The double and int fields default to 0 when their key is missing, so a missing reading looks
     * the same as a measured zero.
     */
    @SerializedName("windGust")
    @Expose
    private double windGust;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("heatIndex")
    @Expose
    private double heatIndex;
    /**
     * Kept as text rather than a number; WeatherLive.getCurrentHumidity passes it through
     * unchanged and falls back to "-1%".
     */
    @SerializedName("humidity")
    @Expose
    private String humidity;
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("category")
    @Expose
    private int category;
    /**
     * Is null when the key is absent; WeatherLive.getGpsAlt checks for that before reading the
     * altitude.
     */
    @SerializedName("gps")
    @Expose
    private Gps gps;
    @SerializedName("rain")
    @Expose
    private double rain;
    @SerializedName("windSpeed")
    @Expose
    private double windSpeed;
    /**
     * windChill has no Current getter in WeatherLive, so it can be read only through this class.
     */
    @SerializedName("windChill")
    @Expose
    private double windChill;
    /**
     * Text rather than a numeric bearing; getCurrentWindDirection returns it unchanged and uses
     * "-" when no stations exist.
     */
    @SerializedName("windDirection")
    @Expose
    private String windDirection;
    /**
     * WeatherLive.getTemperature prefers this value over its own temperature field whenever the
     * station list is non-empty.
     */
    @SerializedName("temperature")
    @Expose
    private double temperature;

    @Bindable
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
        pcr.notifyChange(this, BR.id);
    }

    @Bindable
    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
        pcr.notifyChange(this, BR.category);
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        pcr.notifyChange(this, BR.name);
    }

    @Bindable
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
        pcr.notifyChange(this, BR.code);
    }

    @Bindable
    public Gps getGps() {
        return gps;
    }

    /**
     * A null Gps is stored and notified like any other value.
     */
    public void setGps(Gps gps) {
        this.gps = gps;
        pcr.notifyChange(this, BR.gps);
    }

    @Bindable
    public double getRain() {
        return rain;
    }

    public void setRain(double rain) {
        this.rain = rain;
        pcr.notifyChange(this, BR.rain);
    }

    @Bindable
    public double getWindSpeed() {
        return windSpeed;
    }

    public void setWindSpeed(double windSpeed) {
        this.windSpeed = windSpeed;
        pcr.notifyChange(this, BR.windSpeed);
    }

    @Bindable
    public double getWindGust() {
        return windGust;
    }

    public void setWindGust(double windGust) {
        this.windGust = windGust;
        pcr.notifyChange(this, BR.windGust);
    }

    @Bindable
    public String getWindDirection() {
        return windDirection;
    }

    public void setWindDirection(String windDirection) {
        this.windDirection = windDirection;
        pcr.notifyChange(this, BR.windDirection);
    }

    @Bindable
    public String getHumidity() {
        return humidity;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
        pcr.notifyChange(this, BR.humidity);
    }

    @Bindable
    public double getTemperature() {
        return temperature;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
        pcr.notifyChange(this, BR.temperature);
    }

    @Bindable
    public double getHeatIndex() {
        return heatIndex;
    }

    public void setHeatIndex(double heatIndex) {
        this.heatIndex = heatIndex;
        pcr.notifyChange(this, BR.heatIndex);
    }

    @Bindable
    public double getWindChill() {
        return windChill;
    }

    public void setWindChill(double windChill) {
        this.windChill = windChill;
        pcr.notifyChange(this, BR.windChill);
    }
}
