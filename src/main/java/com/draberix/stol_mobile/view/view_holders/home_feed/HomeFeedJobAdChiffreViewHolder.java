/*
 * Binds a job ad in its "Chiffre" layout and records the ad and its adapter position as tags on
 * the item layout. Taps on the image wrapper or its footer tag the tapped view with the ad, its
 * position and the type "video". They then hand the view to the listener passed in at
 * construction.
 */
package com.draberix.stol_mobile.view.view_holders.home_feed;

import android.util.Log;
import android.view.View;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.databinding.ItemHomeJobAdChiffreBinding;
import com.draberix.stol_mobile.model.json.home.JobAd;

public class HomeFeedJobAdChiffreViewHolder extends AbstractHomeFeedViewHolder<JobAd, ItemHomeJobAdChiffreBinding, View.OnClickListener> {

	public HomeFeedJobAdChiffreViewHolder(ItemHomeJobAdChiffreBinding binding) {
		this(binding, null);
	}

	public HomeFeedJobAdChiffreViewHolder(ItemHomeJobAdChiffreBinding binding, View.OnClickListener listenerClickView) {
		super(binding, listenerClickView);
	}

	@Override
	public void bindItem(JobAd item) {
		super.bindItem(item);
		// The tags let click handlers elsewhere find the bound ad and its row without holding a
		// reference to this holder.
		binding.layoutItem.setTag(R.id.rv_item_content, this.item); // base
		binding.layoutItem.setTag(R.id.rv_item_position, getAdapterPosition()); // base
		// The position is read when the tap happens, not when the ad is bound, so it follows later
		// moves of the row.
		binding.jobAdImgWrapper.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.v("jobAdImgWrapper", "jobAdImgWrapper onClick " + item.getTitle());
				v.setTag(R.id.rv_item_content, item); // specific
				v.setTag(R.id.rv_item_position, getAdapterPosition()); // base
				v.setTag(R.id.rv_item_type, "video"); // specific
				listenerClickView.onClick(v);
			}
		});
		// The footer forwards the same tags as the image wrapper, so the listener treats both taps
		// alike.
		binding.jobAdImgWrapperFooter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.v("jobAdImgWrapper", "jobAdImgWrapper onClick " + item.getTitle());
				v.setTag(R.id.rv_item_content, item); // specific
				v.setTag(R.id.rv_item_position, getAdapterPosition()); // base
				v.setTag(R.id.rv_item_type, "video"); // specific
				listenerClickView.onClick(v);
			}
		});
	}
}
