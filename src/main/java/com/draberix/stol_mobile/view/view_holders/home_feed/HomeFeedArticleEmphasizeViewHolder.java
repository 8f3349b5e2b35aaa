/*
 * Emphasized article row that tags layout_item with the bound article and its adapter position,
 * and always switches the binding to the standard style.
 */
package com.draberix.stol_mobile.view.view_holders.home_feed;

import android.view.View;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.databinding.ItemHomeArticleEmphasizeBinding;
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;

public class HomeFeedArticleEmphasizeViewHolder extends AbstractHomeFeedViewHolder<ArticlePreviewItem, ItemHomeArticleEmphasizeBinding, View.OnClickListener> {


  public HomeFeedArticleEmphasizeViewHolder(ItemHomeArticleEmphasizeBinding binding, View.OnClickListener listener) {
    super(binding, listener);
  }

  @Override
  public void bindItem(final ArticlePreviewItem item) {
    super.bindItem(item);
    binding.layoutItem.setTag(R.id.rv_item_content, this.item);
    binding.layoutItem.setTag(R.id.rv_item_position, getAdapterPosition());
    // Uses the generated typed setter, so the standard flag is true for every item this holder
    // binds.
    binding.setIsStandard(true);
  }
}
