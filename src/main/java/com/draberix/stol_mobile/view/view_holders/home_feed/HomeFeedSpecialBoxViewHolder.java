/*
 * Binds a SpecialBox entry through the base class, then tags its root layout with the bound item
 * and adapter position.
 */
package com.draberix.stol_mobile.view.view_holders.home_feed;

import android.view.View;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.databinding.ItemHomeSpecialBoxBinding;
import com.draberix.stol_mobile.model.json.home.SpecialBox;

public class HomeFeedSpecialBoxViewHolder extends AbstractHomeFeedViewHolder<SpecialBox, ItemHomeSpecialBoxBinding, View.OnClickListener> {

    public HomeFeedSpecialBoxViewHolder(ItemHomeSpecialBoxBinding itemHomeSpecialBoxBinding) {
        this(itemHomeSpecialBoxBinding, null);
    }

    public HomeFeedSpecialBoxViewHolder(ItemHomeSpecialBoxBinding binding, View.OnClickListener listener) {
        super(binding, listener);
    }

    @Override
    public void bindItem(SpecialBox newValue) {
        super.bindItem(newValue);
        // Tags are keyed by rv_item_content and rv_item_position, so code holding the view can
        // read back the item and its position. They are rewritten on every bind because holders
        // are reused.
        binding.layoutItem.setTag(R.id.rv_item_content, item);
        binding.layoutItem.setTag(R.id.rv_item_position, getAdapterPosition());
    }
}
