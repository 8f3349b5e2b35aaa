/*
 * Binds an ArticlePreviewItem into the top-topic layout's item variable and tags layoutItem with
 * that item and its adapter position, so handlers reading the view can recover both.
 */
package com.draberix.stol_mobile.view.view_holders.home_feed;

import androidx.recyclerview.widget.RecyclerView;

import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.databinding.ItemToptopicPrBinding;
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;

public class ItemTopTopicViewHolder extends RecyclerView.ViewHolder {
	protected ItemToptopicPrBinding binding;
	protected ArticlePreviewItem item;

	public ItemTopTopicViewHolder(ItemToptopicPrBinding binding) {
		super(binding.getRoot());
		this.binding = binding;
	}

	public void bindItem(ArticlePreviewItem item) {
		this.item = item;

		this.binding.setVariable(BR.item, this.item);
		this.binding.layoutItem.setTag(R.id.rv_item_content, this.item);
		// The position is captured at bind time and goes stale if items move without a rebind.
		this.binding.layoutItem.setTag(R.id.rv_item_position, this.getAdapterPosition());
	}
}
