package com.draberix.stol_mobile.model.json.home;

import androidx.databinding.Bindable;

import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.model.BaseModel;

/**
 * Title row above the job ads of a jobs block.
 */
public class JobAdsTitle extends BaseModel {

    private String title;

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        // Views bound to getTitle rebind on this BR.title notification.
        pcr.notifyChange(this, BR.title);
    }
}
