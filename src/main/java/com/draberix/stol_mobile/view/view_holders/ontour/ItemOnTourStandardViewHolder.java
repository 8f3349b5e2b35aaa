/*
 * Holder for standard tour rows that adds nothing to SingleViewHolder and passes the given binding
 * straight to it.
 */
package com.draberix.stol_mobile.view.view_holders.ontour;

import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.view.view_holders.category.SingleViewHolder;

public class ItemOnTourStandardViewHolder extends SingleViewHolder {

    public ItemOnTourStandardViewHolder(ViewDataBinding binding) {
        super(binding);
    }

}
