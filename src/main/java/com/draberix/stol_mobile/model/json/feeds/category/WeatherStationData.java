package com.draberix.stol_mobile.model.json.feeds.category;

import androidx.databinding.Bindable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draberix.stol_mobile.model.BaseModel;

/**
 * Readings for a single weather station; WeatherLive reads the entry at its weatherIndex to fill
 * its current getters.
 */
public class WeatherStationData extends BaseModel {
    @SerializedName("name")
    @Expose
    private String name;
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
     * Humidity stays a string as sent, which is why WeatherLive returns it unparsed.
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
     * Optional; WeatherLive checks it for null before reading the altitude.
     */
    @SerializedName("gps")
    @Expose
    private Gps gps;
    /**
     * Numeric readings default to 0 when the JSON omits them, so a missing value looks like a real
     * zero.
     */
    @SerializedName("rain")
    @Expose
    private double rain;
    @SerializedName("windSpeed")
    @Expose
    private double windSpeed;
    @SerializedName("windChill")
    @Expose
    private double windChill;
    @SerializedName("windDirection")
    @Expose
    private String windDirection;
    @SerializedName("temperature")
    @Expose
    private double temperature;

    @Bindable
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
        // Shares binding id 51 with Data.setId, as both properties are named id; the numbers
        // follow the property name, not the class.
        pcr.notifyChange(this, 51);
    }

    @Bindable
    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
        pcr.notifyChange(this, 15);
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        pcr.notifyChange(this, 84);
    }

    @Bindable
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
        pcr.notifyChange(this, 16);
    }

    @Bindable
    public Gps getGps() {
        return gps;
    }

    public void setGps(Gps gps) {
        this.gps = gps;
        pcr.notifyChange(this, 38);
    }

    @Bindable
    public double getRain() {
        return rain;
    }

    public void setRain(double rain) {
        this.rain = rain;
        pcr.notifyChange(this, 102);
    }

    @Bindable
    public double getWindSpeed() {
        return windSpeed;
    }

    public void setWindSpeed(double windSpeed) {
        this.windSpeed = windSpeed;
        pcr.notifyChange(this, 136);
    }

    @Bindable
    public double getWindGust() {
        return windGust;
    }

    public void setWindGust(double windGust) {
        this.windGust = windGust;
        pcr.notifyChange(this, 135);
    }

    @Bindable
    public String getWindDirection() {
        return windDirection;
    }

    public void setWindDirection(String windDirection) {
        this.windDirection = windDirection;
        pcr.notifyChange(this, 134);
    }

    @Bindable
    public String getHumidity() {
        return humidity;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
        pcr.notifyChange(this, 49);
    }

    @Bindable
    public double getTemperature() {
        return temperature;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
        // Id 114 matches WeatherLive.setTemperature for the same reason.
        pcr.notifyChange(this, 114);
    }

    @Bindable
    public double getHeatIndex() {
        return heatIndex;
    }

    public void setHeatIndex(double heatIndex) {
        this.heatIndex = heatIndex;
        pcr.notifyChange(this, 46);
    }

    /**
     * Wind chill is kept here, but WeatherLive exposes no current getter for it.
     */
    @Bindable
    public double getWindChill() {
        return windChill;
    }

    public void setWindChill(double windChill) {
        this.windChill = windChill;
        pcr.notifyChange(this, 133);
    }
}
