/*
 * Row holding a list of ads that tags layout_item with the bound wrapper and its adapter position.
 */
package com.draberix.stol_mobile.view.view_holders.home_feed;

import android.view.View;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.databinding.ItemHomeAdListBinding;
import com.draberix.stol_mobile.model.AdListWrapper;

public class HomeFeedDoubleAdViewHolder extends AbstractHomeFeedViewHolder<AdListWrapper, ItemHomeAdListBinding, View.OnClickListener> {


    public HomeFeedDoubleAdViewHolder(ItemHomeAdListBinding binding, View.OnClickListener listener) {
        super(binding, listener);
    }

    @Override
    public void bindItem(AdListWrapper vm) {
        super.bindItem(vm);
        // Tags with the inherited item field, which super.bindItem has just set to vm.
        binding.layoutItem.setTag(R.id.rv_item_content, item);
        binding.layoutItem.setTag(R.id.rv_item_position, getAdapterPosition());

    }
}
