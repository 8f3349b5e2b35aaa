/*
 * Holds one Instagram entry for any data-binding layout. bindItem stores a string item, the
 * Instagram model and two boolean flags. It then pushes all four into the binding by their
 * generated variable ids.
 */
package com.draberix.stol_mobile.view.view_holders.home_feed;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.databinding.ItemHomeInstagramItemBinding;
import com.draberix.stol_mobile.model.json.home.Instagram;

public class InstagramFeedViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
	protected T binding;
	protected String item;
	protected Instagram insta;
	/**
	 * left and right reach the layout only as the binding variables of the same names.
	 */
	protected boolean left;
	protected boolean right;

	public InstagramFeedViewHolder(T binding) {
		super(binding.getRoot());
		this.binding = binding;
	}

	public void bindItem(String item, Instagram insta, boolean left, boolean right) {
		this.item = item;
		this.insta = insta;
		this.left = left;
		this.right = right;

		// setVariable skips variables that the layout does not declare.
		this.binding.setVariable(BR.item, this.item);
		this.binding.setVariable(BR.insta, this.insta);
		this.binding.setVariable(BR.left, this.left);
		this.binding.setVariable(BR.right, this.right);

		// Only ItemHomeInstagramItemBinding layouts are tagged, and the content tag holds the
		// Instagram model rather than the string item. Any other binding type gets no tags.
		if (binding instanceof ItemHomeInstagramItemBinding) {
			((ItemHomeInstagramItemBinding) binding).layoutItem.setTag(R.id.rv_item_content, this.insta);
			((ItemHomeInstagramItemBinding) binding).layoutItem.setTag(R.id.rv_item_position, this.getAdapterPosition());
		} else if (binding instanceof ItemHomeInstagramItemBinding) {
			((ItemHomeInstagramItemBinding) binding).layoutItem.setTag(R.id.rv_item_content, this.insta);
			((ItemHomeInstagramItemBinding) binding).layoutItem.setTag(R.id.rv_item_position, this.getAdapterPosition());
		}
	}
}
