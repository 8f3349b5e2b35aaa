/*
 * Exposes the live weather block: summary min, max, temperature and weatherCode from JSON, plus a
 * list of station readings. The Current getters, getGpsAlt and getTemperature all read the station
 * at weatherIndex when the list has entries, and otherwise return fixed fallbacks. Callers choose
 * a station by setting weatherIndex and then reading these getters.
 */
package com.draberix.stol_mobile.model.json.feeds.category;

import androidx.databinding.Bindable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.model.BaseModel;
import com.draberix.stol_mobile.utils.DataUtils;

import java.util.List;

public class WeatherLive extends BaseModel {
    @SerializedName("min")
    @Expose
    private double min;
    @SerializedName("max")
    @Expose
    private double max;
    @SerializedName("temperature")
    @Expose
    private double temperature;
    @SerializedName("stationsData")
    @Expose
    private List<WeatherStationData> stationsData;
    @SerializedName("weatherCode")
    @Expose
    private String weatherCode;
    /**
     * Selects which entry of stationsData the derived getters read. It must stay within 0 to size
     * minus 1 while the list is non-empty, or get throws IndexOutOfBoundsException. Assigning it
     * calls no notifyChange.
     */
    public int weatherIndex = 0;

    @Bindable
    public String getWeatherCode() {
        return weatherCode;
    }

    public void setWeatherCode(String weatherCode) {
        this.weatherCode = weatherCode;
        pcr.notifyChange(this, BR.weatherCode);
    }

    @Bindable
    public double getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
        pcr.notifyChange(this, BR.min);
    }

    @Bindable
    public double getMax() {
        return max;
    }

    public void setMax(double max) {
        this.max = max;
        pcr.notifyChange(this, BR.max);
    }

    /**
     * With at least one station, returns that station's temperature and ignores the field, so
     * setTemperature changes the result only when the list is empty. Example: field 20.0 and
     * station 0 at 18.5 with index 0 gives 18.5.
     */
    @Bindable
    public double getTemperature() {
        if (DataUtils.size(stationsData) > 0)
            return stationsData.get(weatherIndex).getTemperature();
        return temperature;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
        pcr.notifyChange(this, BR.temperature);
    }

    @Bindable
    public List<WeatherStationData> getStationsData() {
        return stationsData;
    }

    /**
     * Notifies only BR.stationsData; derived getters such as getCurrentName get no notification of
     * their own from this class.
     */
    public void setStationsData(List<WeatherStationData> stationsData) {
        this.stationsData = stationsData;
        pcr.notifyChange(this, BR.stationsData);
    }

    @Bindable
    public String getCurrentName() {
        // The empty-list fallbacks are -1 for the numeric getters, "" for the name, "-1%" for
        // humidity, "-1" for altitude and "-" for wind direction.
        if (DataUtils.size(stationsData) > 0)
            return stationsData.get(weatherIndex).getName();
        return "";
    }

    @Bindable
    public double getCurrentRain() {
        if (DataUtils.size(stationsData) > 0)
            return stationsData.get(weatherIndex).getRain();
        return -1;
    }

    @Bindable
    public double getCurrentWindSpeed() {
        if (DataUtils.size(stationsData) > 0)
            return stationsData.get(weatherIndex).getWindSpeed();
        return -1;
    }

    @Bindable
    public double getCurrentWindGust() {
        if (DataUtils.size(stationsData) > 0)
            return stationsData.get(weatherIndex).getWindGust();
        return -1;
    }

    @Bindable
    public String getCurrentHumidity() {
        if (DataUtils.size(stationsData) > 0)
            return stationsData.get(weatherIndex).getHumidity();
        return "-1%";
    }

    @Bindable
    public double getCurrentHeatIndex() {
        if (DataUtils.size(stationsData) > 0)
            return stationsData.get(weatherIndex).getHeatIndex();
        return -1;
    }

    @Bindable
    public String getGpsAlt(){
        if (DataUtils.size(stationsData) > 0){
            WeatherStationData weatherStationData = stationsData.get(weatherIndex);
            // Only the Gps object is null-checked; a null station entry at weatherIndex would
            // throw NullPointerException.
            if (weatherStationData.getGps() != null)
                return weatherStationData.getGps().getAlt();
        }
        return "-1";
    }
    @Bindable
    public String getCurrentWindDirection(){
        if (DataUtils.size(stationsData) > 0)
            return stationsData.get(weatherIndex).getWindDirection();
        return "-";
    }
}
