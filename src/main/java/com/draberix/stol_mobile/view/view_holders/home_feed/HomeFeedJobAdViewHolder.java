/*
 * Binds a standard job ad row. It stores the ad and its position as tags, and forwards taps on the
 * image wrapper and footer to the click listener. Before forwarding, each tap is tagged with the
 * ad, its position and the type "video". When an ad is present, its type label and card take the
 * text, border and background colours the ad supplies.
 */
package com.draberix.stol_mobile.view.view_holders.home_feed;

import android.util.Log;
import android.view.View;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.databinding.ItemHomeJobAdBinding;
import com.draberix.stol_mobile.model.json.home.JobAd;
import com.draberix.stol_mobile.utils.StolColorUtils;

public class HomeFeedJobAdViewHolder extends AbstractHomeFeedViewHolder<JobAd, ItemHomeJobAdBinding, View.OnClickListener> {

	public HomeFeedJobAdViewHolder(ItemHomeJobAdBinding binding) {
		this(binding, null);
	}

	public HomeFeedJobAdViewHolder(ItemHomeJobAdBinding binding, View.OnClickListener listenerClickView) {
		super(binding, listenerClickView);
	}

	@Override
	public void bindItem(JobAd item) {
		super.bindItem(item);
		binding.layoutItem.setTag(R.id.rv_item_content, this.item); // base
		binding.layoutItem.setTag(R.id.rv_item_position, getAdapterPosition()); // base
		// With a null ad, only the base tags are set; no listeners or colours are applied.
		if (item != null) {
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
            // The footer repeats the image wrapper's tagging, so the listener gets the same data
            // from either tap.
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
			// Each colour is applied only when the ad supplies it, and each is converted by
			// `StolColorUtils.parseStolHexColor`.
			if (item.getTypeTextColor() != null) {
				binding.jobAdTypeLbl.setTextColor(StolColorUtils.parseStolHexColor(item.getTypeTextColor()));
			}
			if (item.getTypeBorderColor() != null) {
                binding.jobAdTypeCardView.setStrokeColor(StolColorUtils.parseStolHexColor(item.getTypeBorderColor()));
            }
			if(item.getTypeBackgroundColor() != null) {
                binding.jobAdTypeCardView.setCardBackgroundColor(StolColorUtils.parseStolHexColor(item.getTypeBackgroundColor()));
            }
		}
	}
}
