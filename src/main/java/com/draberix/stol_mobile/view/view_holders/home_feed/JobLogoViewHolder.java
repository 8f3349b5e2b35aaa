/*
 * Shows a job advertiser logo in the home feed. After the base bind and view tagging, it sizes the
 * logo image. The height is fixed from a dimension resource, and the LinearLayout weight is the
 * width the item derives for that height. Logos in one row therefore share space in proportion to
 * those widths.
 */
package com.draberix.stol_mobile.view.view_holders.home_feed;

import android.view.View;
import android.widget.LinearLayout;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.databinding.ItemHomeJobLogoBinding;
import com.draberix.stol_mobile.model.json.home.JobLogo;

public class JobLogoViewHolder extends AbstractHomeFeedViewHolder<JobLogo, ItemHomeJobLogoBinding, View.OnClickListener> {

	/**
	 * Builds a holder with no click listener by passing null to the full constructor.
	 */
	public JobLogoViewHolder(ItemHomeJobLogoBinding view) {
		this(view, null);
	}

	public JobLogoViewHolder(ItemHomeJobLogoBinding view, View.OnClickListener onClickListener) {
		super(view, onClickListener);
		this.binding = view;
	}

	@Override
	public void bindItem(JobLogo item) {
		super.bindItem(item);

		binding.layoutItem.setTag(R.id.rv_item_content, this.item);
		binding.layoutItem.setTag(R.id.rv_item_position, getAdapterPosition());

		// A null item skips sizing, so the image keeps whatever layout params it had from its last
		// use.
		if (item != null) {
			LinearLayout.LayoutParams imageViewLayoutParams = (LinearLayout.LayoutParams) binding.jobLogoImg.getLayoutParams();
			int height = (int) binding.getRoot().getContext().getResources().getDimension(R.dimen.home_job_ads_logo_height);
			imageViewLayoutParams.height = height;
			// Weight, not width, receives the computed value, so the parent LinearLayout
			// distributes space by it.
			imageViewLayoutParams.weight = item.getWidthBasedOnRatio(height);
			binding.jobLogoImg.setLayoutParams(imageViewLayoutParams);
		}
	}
}
