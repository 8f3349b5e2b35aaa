/*
 * Press-release article row that tags layout_item with the article and its adapter position and
 * forces the standard-style flag on each bind.
 */
package com.draberix.stol_mobile.view.view_holders.home_feed;

import android.view.View;

import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.databinding.ItemHomeArticlePrBinding;
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;

public class HomeFeedArticlePrViewHolder extends AbstractHomeFeedViewHolder<ArticlePreviewItem, ItemHomeArticlePrBinding, View.OnClickListener> {


  public HomeFeedArticlePrViewHolder(ItemHomeArticlePrBinding binding, View.OnClickListener listener) {
    super(binding, listener);
  }

  @Override
  public void bindItem(final ArticlePreviewItem item) {
    super.bindItem(item);
    binding.layoutItem.setTag(R.id.rv_item_content, this.item);
    binding.layoutItem.setTag(R.id.rv_item_position, getAdapterPosition());
    // Set through the generic setVariable rather than a typed setter; the value is the same true
    // on every bind.
    binding.setVariable(BR.isStandard, true);
  }
}
