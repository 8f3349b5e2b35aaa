/*
 * Observable holder for a list of OntourItem entries plus an ad slot shown with them. The list is
 * copied at construction; the banner is kept by reference and may be null.
 */
package com.draberix.stol_mobile.model;

import androidx.databinding.Bindable;

import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.model.json.home.OntourItem;

import java.util.LinkedList;
import java.util.List;

public class TourItemWrapper extends BaseModel {
    private final List<OntourItem> ontours = new LinkedList<>();
    private AdItemWrapper banner;

    public TourItemWrapper(List<OntourItem> ontourItems, AdItemWrapper banner) {
        // Copies the entries into this holder's own list; a null argument throws
        // NullPointerException.
        ontours.addAll(ontourItems);
        this.banner = banner;
        pcr.notifyChange(this, BR.ontours);
        pcr.notifyChange(this, BR.banner);
    }

    @Bindable
    public List<OntourItem> getOntours() {
        return ontours;
    }

    @Bindable
    public AdItemWrapper getBanner() {
        return banner;
    }
}
