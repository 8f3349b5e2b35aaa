/*
 * Holds one video entry where the binding type is left generic and the root view is passed
 * separately. bindItem handles two layouts: ItemHomeVideoItemBinding, and everything else, which
 * it treats as ItemHomeVideoItemTBinding. setBottomMargin finds the card through the stored view
 * rather than the binding.
 */
package com.draberix.stol_mobile.view.view_holders.home_feed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.databinding.ItemHomeVideoItemBinding;
import com.draberix.stol_mobile.databinding.ItemHomeVideoItemTBinding;
import com.draberix.stol_mobile.model.json.home.VideosItem;
import com.draberix.stol_mobile.utils.DataUtils;

public class VideoFeedViewHolder<T> extends RecyclerView.ViewHolder {
	/**
	 * T is unbounded, so every use of binding needs a cast to a concrete binding class.
	 */
	protected T binding;
	/**
	 * This view is given to the RecyclerView.ViewHolder constructor, and setBottomMargin searches
	 * it for layout_item.
	 */
	protected View bindingView;
	protected VideosItem item;

	public VideoFeedViewHolder(T binding, View view) {
		super(view);
		this.bindingView = view;
		this.binding = binding;
	}

	public void bindItem(VideosItem item) {
		this.item = item;

		// Any binding that is not ItemHomeVideoItemBinding is cast to ItemHomeVideoItemTBinding.
		// Passing another type throws ClassCastException on bind.
		if(binding instanceof ItemHomeVideoItemBinding) {
			((ItemHomeVideoItemBinding) this.binding).setVariable(BR.item, this.item);

			((ItemHomeVideoItemBinding) this.binding).layoutItem.setTag(R.id.rv_item_content, this.item);
			((ItemHomeVideoItemBinding) this.binding).layoutItem.setTag(R.id.rv_item_position, this.getAdapterPosition());
		}else{
			((ItemHomeVideoItemTBinding) this.binding).setVariable(BR.item, this.item);

			((ItemHomeVideoItemTBinding) this.binding).layoutItem.setTag(R.id.rv_item_content, this.item);
			((ItemHomeVideoItemTBinding) this.binding).layoutItem.setTag(R.id.rv_item_position, this.getAdapterPosition());
		}
	}

	/**
	 * Defaults to 50 dp converted to whole pixels.
	 */
	public void setBottomMargin(){
		this.setBottomMargin((int) DataUtils.dpToPx(50));
	}
	/**
	 * This changes the margin only if layout_item's params are margin params. It does not check
	 * whether findViewById returned null.
	 */
	public void setBottomMargin(int margin){
		View rootCardView = bindingView.findViewById(R.id.layout_item);
		if(rootCardView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams){
			ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rootCardView.getLayoutParams();
			layoutParams.bottomMargin = margin;
			rootCardView.setLayoutParams(layoutParams);
		}
	}
}
