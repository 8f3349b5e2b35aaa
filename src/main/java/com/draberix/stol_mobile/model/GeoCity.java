/*
 * Gson model of a city whose coordinates arrive as strings. Parsed accessors turn them into
 * numbers, returning null or 0.0 when a value is absent or malformed.
 */
package com.draberix.stol_mobile.model;

import com.google.gson.annotations.SerializedName;

public class GeoCity {

    @SerializedName("city_id")
    private int cityId;

    @SerializedName("city_name")
    private String cityName;

    @SerializedName("latitude")
    private String latitude;

    @SerializedName("longitude")
    private String longitude;

    // Getters di base (Gson usa i campi direttamente)
    public int getCityId() { return cityId; }
    public String getCityName() { return cityName; }
    public String getLatitudeRaw() { return latitude; }
    public String getLongitudeRaw() { return longitude; }

    // Parse sicuro delle coordinate
    public Double getLatValue() {
        return parseCoordinateString(latitude);
    }

    public Double getLngValue() {
        return parseCoordinateString(longitude);
    }

    /**
     * Example: latitude "abc" parses to null, so this returns 0.0; callers cannot tell that from a
     * real coordinate of zero.
     */
    public double getLatOrZero() {
        Double v = getLatValue();
        return v != null ? v : 0.0;
    }

    public double getLngOrZero() {
        Double v = getLngValue();
        return v != null ? v : 0.0;
    }

    /**
     * Returns null for null input or for text Double.parseDouble rejects, so the getters never
     * throw for bad data.
     */
    private Double parseCoordinateString(String s) {
        if (s == null) return null;
        try {
            // Commas become dots, so "45,46" parses as 45.46; "1,234.5" turns into "1.234.5",
            // which fails and yields null.
            String normalized = s.replace(",", ".");
            return Double.parseDouble(normalized);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return "GeoCity{" +
                "cityId=" + cityId +
                ", cityName='" + cityName + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                '}';
    }
}
