/*
 * Observable holder that snapshots a list of headlines into its own LinkedList for binding.
 */
package com.draberix.stol_mobile.model;

import androidx.databinding.Bindable;

import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.model.json.home.OuterHeadLine;

import java.util.LinkedList;
import java.util.List;

public class HeadLineWrapperItem extends BaseModel {

    private List<OuterHeadLine> headlines = new LinkedList<OuterHeadLine>();

    public HeadLineWrapperItem(List<OuterHeadLine> headlines) {
        // Copies the elements, so later changes to the caller's list do not show here; a null
        // argument throws NullPointerException.
        this.headlines.addAll(headlines);
        pcr.notifyChange(this, BR.headlines);

    }

    @Bindable
    public List<OuterHeadLine> getHeadlines() {
        return headlines;
    }
}
