/*
 * Binds the error row of the job ads section, storing the error item and its adapter position as
 * tags on the item layout for click handlers to read.
 */
package com.draberix.stol_mobile.view.view_holders.home_feed;

import android.view.View;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.databinding.ItemHomeJobAdsErrorBinding;
import com.draberix.stol_mobile.model.json.home.JobsError;

public class HomeFeedJobAdsErrorViewHolder extends AbstractHomeFeedViewHolder<JobsError, ItemHomeJobAdsErrorBinding, View.OnClickListener> {

	public HomeFeedJobAdsErrorViewHolder(ItemHomeJobAdsErrorBinding binding) {
		this(binding, null);
	}

	public HomeFeedJobAdsErrorViewHolder(ItemHomeJobAdsErrorBinding binding, View.OnClickListener listenerClickView) {
		super(binding, listenerClickView);
	}

	@Override
	public void bindItem(JobsError error) {
		super.bindItem(error);
		// `item` is the field set by the base bind, the same object as `error`, so the tag holds
		// the bound error.
		binding.layoutItem.setTag(R.id.rv_item_content, item); // base
		binding.layoutItem.setTag(R.id.rv_item_position, getAdapterPosition()); // base
	}
}
