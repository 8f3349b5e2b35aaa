/*
 * Binds a Weather item to the ItemHomeWeather layout through the base feed holder, then tags
 * layoutItem with the bound item and its adapter position for code that later reads the view's
 * tags.
 */
package com.draberix.stol_mobile.view.view_holders.home_feed;

import android.view.View;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.databinding.ItemHomeWeatherBinding;
import com.draberix.stol_mobile.model.json.home.Weather;

public class HomeFeedWeatherViewHolder extends AbstractHomeFeedViewHolder<Weather, ItemHomeWeatherBinding, View.OnClickListener> {

    public HomeFeedWeatherViewHolder(ItemHomeWeatherBinding binding, View.OnClickListener onItemClickListener) {
        super(binding, onItemClickListener);
    }

    @Override
    public void bindItem(Weather item) {
        super.bindItem(item);

        binding.layoutItem.setTag(R.id.rv_item_content, this.item);
        // Because the position is read at bind time, it goes stale if items move without a rebind.
        binding.layoutItem.setTag(R.id.rv_item_position, this.getAdapterPosition());
    }
}
