/*
 * Binds a Weather item to the ItemHomeWeatherT layout through the base feed holder, then tags
 * layoutItem with the item and its adapter position so code handling that view can read both back.
 */
package com.draberix.stol_mobile.view.view_holders.home_feed;

import android.view.View;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.databinding.ItemHomeWeatherTBinding;
import com.draberix.stol_mobile.model.json.home.Weather;

public class HomeFeedWeatherTViewHolder extends AbstractHomeFeedViewHolder<Weather, ItemHomeWeatherTBinding, View.OnClickListener> {

	public HomeFeedWeatherTViewHolder(ItemHomeWeatherTBinding view, View.OnClickListener onItemClickListener) {
		super(view, onItemClickListener);
	}

	@Override
	public void bindItem(Weather item) {
		super.bindItem(item);

		binding.layoutItem.setTag(R.id.rv_item_content, this.item);
		// The position is captured at bind time and changes only on the next bind.
		binding.layoutItem.setTag(R.id.rv_item_position, this.getAdapterPosition());
	}
}
