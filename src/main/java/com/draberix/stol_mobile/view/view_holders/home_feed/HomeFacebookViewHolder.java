/*
 * Feed row for a Facebook entry that tags its button, rather than a layout_item container, with
 * the bound item and its adapter position.
 */
package com.draberix.stol_mobile.view.view_holders.home_feed;

import android.view.View;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.databinding.ItemHomeFacebookBinding;
import com.draberix.stol_mobile.model.FacebookItemWrapper;

public class HomeFacebookViewHolder extends AbstractHomeFeedViewHolder<FacebookItemWrapper, ItemHomeFacebookBinding, View.OnClickListener> {

  /**
   * A null listener is passed on, so the binding's click-listener variable is set to null.
   */
  public HomeFacebookViewHolder(ItemHomeFacebookBinding binding) {
    super(binding, null);
  }

  public HomeFacebookViewHolder(ItemHomeFacebookBinding binding, View.OnClickListener listener) {
    super(binding, listener);
  }

  @Override
  public void bindItem(final FacebookItemWrapper item) {
    super.bindItem(item);
    // The tags go on btnFacebook, so a click handler for this row must read the item from that
    // button.
    binding.btnFacebook.setTag(R.id.rv_item_content, this.item);
    binding.btnFacebook.setTag(R.id.rv_item_position, getAdapterPosition());
  }

}
