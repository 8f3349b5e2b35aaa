/*
 * Wraps the JSON "live" object as a WeatherLive so the weather section of Data can be bound;
 * setWeatherLive stores the new object and notifies BR.weatherLive.
 */
package com.draberix.stol_mobile.model.json.feeds.category;

import androidx.databinding.Bindable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.model.BaseModel;

public class WeatherStation extends BaseModel {
    @SerializedName("live")
    @Expose
    private WeatherLive weatherLive;

    @Bindable
    public WeatherLive getWeatherLive() {
        return weatherLive;
    }

    public void setWeatherLive(WeatherLive weatherLive) {
        this.weatherLive = weatherLive;
        pcr.notifyChange(this, BR.weatherLive);
    }
}
