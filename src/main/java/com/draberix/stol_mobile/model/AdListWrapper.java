/*
 * Observable holder for a list of ad slots; replacing the list notifies BR.ads so bound views
 * rebind.
 */
package com.draberix.stol_mobile.model;

import androidx.databinding.Bindable;

import java.util.List;
import com.draberix.stol_mobile.BR;

public class AdListWrapper extends BaseModel {

    private List<AdItemWrapper> ads;

    @Bindable
    public List<AdItemWrapper> getAds() {
        return ads;
    }

    public void setAds(List<AdItemWrapper> ads) {
        // The list is kept by reference, so only calling setAds notifies observers, not adding to
        // or removing from it.
        this.ads = ads;
        pcr.notifyChange(this, BR.ads);
    }
}
