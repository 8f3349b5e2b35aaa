/*
 * Binds the title row of the job ads section, storing the title item and its adapter position as
 * tags on the item layout.
 */
package com.draberix.stol_mobile.view.view_holders.home_feed;

import android.view.View;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.databinding.ItemHomeJobAdsTitleBinding;
import com.draberix.stol_mobile.model.json.home.JobAdsTitle;

public class HomeFeedJobAdsTitleViewHolder extends AbstractHomeFeedViewHolder<JobAdsTitle, ItemHomeJobAdsTitleBinding, View.OnClickListener> {

	public HomeFeedJobAdsTitleViewHolder(ItemHomeJobAdsTitleBinding binding) {
		this(binding, null);
	}

	public HomeFeedJobAdsTitleViewHolder(ItemHomeJobAdsTitleBinding binding, View.OnClickListener listenerClickView) {
		super(binding, listenerClickView);
	}

	@Override
	public void bindItem(JobAdsTitle item) {
		super.bindItem(item);
		// Storing these tags here lets a shared click listener find the title and its row from the
		// view alone.
		binding.layoutItem.setTag(R.id.rv_item_content, this.item); // base
		binding.layoutItem.setTag(R.id.rv_item_position, getAdapterPosition()); // base
	}
}
