/*
 * Observable model for one ad slot that views bind to through data binding. It carries the ad unit
 * id, targeting map, correlator, margin and background, plus the loaded flag and the ad view
 * reference, both set after creation. Setters of bindable properties notify the inherited registry
 * with the matching BR id so bound layouts refresh.
 */
package com.draberix.stol_mobile.model;

import android.graphics.Point;

import androidx.databinding.Bindable;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.util.Map;
import com.draberix.stol_mobile.BR;

public class AdItemWrapper extends BaseModel {

    private String adUnitId;
    private Map<String, String> adsTargeting;
    /**
     * Starts false; setLoaded flips it once the ad view reports a load, and bound views react
     * through BR.loaded.
     */
    private boolean isLoaded = false;
    private String correlator;
    private Point margin;
    private int backColor;

    // default margin and transparent background
    public AdItemWrapper(String adUnitId, Map<String, String> adsTargeting, String correlator) {
        this.correlator = correlator;
        this.margin = new Point(32, 32);
        // Stores a color resource id rather than a resolved ARGB value, so whatever applies
        // backColor must treat it the same way.
        this.backColor = android.R.color.transparent;
        // Goes through the setter so the id gets the prefix below, rather than being stored as
        // passed.
        setAdUnitId(adUnitId);
        setAdsTargeting(adsTargeting);
    }

    public AdItemWrapper(String adUnitId, Map<String, String> adsTargeting, String correlator, Point margin, int backColor) {
        this.correlator = correlator;
        this.margin = margin;
        this.backColor = backColor;
        setAdUnitId(adUnitId);
        setAdsTargeting(adsTargeting);
    }

    @Bindable
    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        // The unit id is stored with a fixed path segment in front, e.g. "home" becomes
        // "/NETWORK_CODE/home"; passing an already prefixed id would prefix it twice.
        this.adUnitId = "/NETWORK_CODE/" + adUnitId;
        pcr.notifyChange(this, BR.adUnitId);
    }

    public Map<String, String> getAdsTargeting() {
        return adsTargeting;
    }

    /**
     * The map is kept by reference and no change is notified, so bound views do not refresh when
     * targeting is replaced or mutated.
     */
    public void setAdsTargeting(Map<String, String> adsTargeting) {
        this.adsTargeting = adsTargeting;
    }

    @Bindable
    public boolean isLoaded() {
        return isLoaded;
    }

    public void setLoaded(boolean loaded) {
        isLoaded = loaded;
        pcr.notifyChange(this, BR.loaded);
    }

    @Bindable
    public String getCorrelator() {
        return correlator;
    }

    // only notifies observers, the stored correlator is kept
    public void setCorrelator(String correlator) {
        pcr.notifyChange(this, BR.correlator);
    }

    /**
     * Holds the ad view bound to this slot; it starts null until setReference is called.
     */
    private AdManagerAdView reference;

    @Bindable
    public AdManagerAdView getReference() {
        return reference;
    }

    public void setReference(AdManagerAdView reference) {
        this.reference = reference;
        pcr.notifyChange(this, BR.reference);
    }

    /**
     * There is no setter and no notification for margin, so changing the returned Point is not
     * seen by observers.
     */
    @Bindable
    public Point getMargin() {
        return margin;
    }

    @Bindable
    public int getBackColor() {
        return backColor;
    }

    public void setBackColor(int color) {
        this.backColor = color;
        pcr.notifyChange(this, BR.backColor);
    }
}
