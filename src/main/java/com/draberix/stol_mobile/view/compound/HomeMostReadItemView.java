/*
 * Renders one most-read entry: two breadcrumb labels, a title with a plus marker, a views count
 * and a rank number. Its layout is inflated into the view itself on construction, and the label
 * references are looked up in onFinishInflate. setItem and setNumber then push data into those
 * labels through shared BindingAdapters helpers, and also store the item and its zero-based rank
 * as view tags.
 */
package com.draberix.stol_mobile.view.compound;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.model.json.home.Breadcrumb;
import com.draberix.stol_mobile.model.json.home.MostreadItem;
import com.draberix.stol_mobile.view.adapters.BindingAdapters;

public class HomeMostReadItemView extends ConstraintLayout {

    public HomeMostReadItemView(Context context) {
        super(context);
        initializeViews(context);
    }

    public HomeMostReadItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
    }

    public HomeMostReadItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeViews(context);
    }

    private void initializeViews(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.view_home_mostread_item, this);
    }

    @Override
    public boolean isInEditMode() {
        return true;
    }

    /**
     * Filled in onFinishInflate and null until then, so setItem and setNumber need that call to
     * have happened first.
     */
    private TextView lblPrCrumbFirst;
    private TextView lblPrCrumbSecond;
    private TextView lblItemNumber;
    private TextView lblItemDesc;
    private TextView lblItemView;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        lblPrCrumbFirst = findViewById(R.id.lbl_pr_crumb_first);
        lblPrCrumbSecond = findViewById(R.id.lbl_pr_crumb_second);
        lblItemNumber = findViewById(R.id.lbl_item_number);
        lblItemDesc = findViewById(R.id.lbl_item_desc);
        lblItemView = findViewById(R.id.lbl_item_view);
    }

    private void setBreadcrumbFirst(Breadcrumb breadcrumb) {
        BindingAdapters.setBreadcrumb(lblPrCrumbFirst, breadcrumb);
    }

    private void setBreadcrumbSecond(Breadcrumb breadcrumb) {
        BindingAdapters.setBreadcrumbSecondary(lblPrCrumbSecond, breadcrumb);
    }

    private void setDescription(String uri, boolean isPlus) {
        // The fixed 0.8f factor and the plus flag are both passed through to the shared title
        // helper.
        BindingAdapters.setStolTitle(lblItemDesc, uri, isPlus, 0.8f);
    }

    public void setItem(MostreadItem item) {

        // The item tag is replaced on every call, with null when the slot is cleared, so any
        // reader of the tag sees the current entry.
        setTag(R.id.rv_item_content, item);

        boolean hasValidItem = item != null;

        // A null item passes null to every helper, leaving each label to handle the empty case.
        // The same breadcrumb feeds both crumb labels, the second one through the secondary
        // helper.
        setBreadcrumbFirst(hasValidItem? item.getBreadcrumb() : null);
        setBreadcrumbSecond(hasValidItem? item.getBreadcrumb() : null);
        // Plus is true only for a non-null item whose getPlus returns true.
        setDescription(hasValidItem? item.getTitle() : null, hasValidItem && item.getPlus() ? true : false);
        setViews(hasValidItem? item.getViews() : null);
    }

    public void setNumber(int number) {
        // The tag is zero-based while the label is one-based: setNumber(3) stores 2 and shows 3.
        setTag(R.id.rv_item_position, number - 1);
        lblItemNumber.setText(Integer.toString(number));

        // Screen readers announce the rank, e.g. Nummer 3.
        String description = "Nummer " + Integer.toString(number);
        lblItemNumber.setContentDescription(description);
    }

    private void setViews(String views) {
        BindingAdapters.setMostReadViews(lblItemView, views);
    }
}
