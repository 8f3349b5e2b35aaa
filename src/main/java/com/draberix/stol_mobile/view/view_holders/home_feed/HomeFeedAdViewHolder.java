/*
 * Ad row that adds nothing to the base holder: the item and the listener reach the layout only as
 * binding variables, and no view tags are written.
 */
package com.draberix.stol_mobile.view.view_holders.home_feed;

import android.view.View;

import com.draberix.stol_mobile.databinding.ItemHomeAdBinding;
import com.draberix.stol_mobile.model.AdItemWrapper;

public class HomeFeedAdViewHolder extends AbstractHomeFeedViewHolder<AdItemWrapper, ItemHomeAdBinding, View.OnClickListener> {


    public HomeFeedAdViewHolder(ItemHomeAdBinding binding, View.OnClickListener listener) {
        super(binding, listener);
    }
}
