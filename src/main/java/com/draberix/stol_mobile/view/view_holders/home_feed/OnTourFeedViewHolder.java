/*
 * Binds an OntourItem into its layout and tags layoutItem with the item and its adapter position.
 * setBottomMargin lets the caller add space below the card.
 */
package com.draberix.stol_mobile.view.view_holders.home_feed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.databinding.ItemHomeOntourItemBinding;
import com.draberix.stol_mobile.model.json.home.OntourItem;
import com.draberix.stol_mobile.utils.DataUtils;

public class OnTourFeedViewHolder extends RecyclerView.ViewHolder {
	protected ItemHomeOntourItemBinding binding;
	protected OntourItem item;

	public OnTourFeedViewHolder(ItemHomeOntourItemBinding binding) {
		super(binding.getRoot());
		this.binding = binding;
	}

	public void bindItem(OntourItem item) {
		this.item = item;

		this.binding.setVariable(BR.item, this.item);
		this.binding.layoutItem.setTag(R.id.rv_item_content, this.item);
		this.binding.layoutItem.setTag(R.id.rv_item_position, this.getAdapterPosition());
	}
	/**
	 * Uses 50 dp converted to pixels, with the int cast dropping any fraction.
	 */
	public void setBottomMargin(){
		this.setBottomMargin((int) DataUtils.dpToPx(50));
	}
	/**
	 * The margin is changed only when the card's layout params support margins; otherwise nothing
	 * happens. bindItem never resets it, so a recycled holder keeps the last margin set.
	 */
	public void setBottomMargin(int margin){
		View rootCardView = binding.getRoot().findViewById(R.id.layout_item);
		if(rootCardView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams){
			ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rootCardView.getLayoutParams();
			layoutParams.bottomMargin = margin;
			rootCardView.setLayoutParams(layoutParams);
		}
	}
}
