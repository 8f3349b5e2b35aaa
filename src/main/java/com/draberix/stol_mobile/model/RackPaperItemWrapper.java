/*
 * Observable holder that keeps its own copy of a list of RackPaperItem entries.
 */
package com.draberix.stol_mobile.model;

import androidx.databinding.Bindable;

import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.model.json.home.RackPaperItem;

import java.util.LinkedList;
import java.util.List;

public class RackPaperItemWrapper extends BaseModel {
    private final List<RackPaperItem> papers = new LinkedList<>();


    public RackPaperItemWrapper(List<RackPaperItem> paps) {
        // Copies the entries into the final list; the caller's list may change afterwards without
        // affecting this one.
        papers.addAll(paps);
        pcr.notifyChange(this, BR.papers);
    }

    @Bindable
    public List<RackPaperItem> getPapers() {
        return papers;
    }
}
