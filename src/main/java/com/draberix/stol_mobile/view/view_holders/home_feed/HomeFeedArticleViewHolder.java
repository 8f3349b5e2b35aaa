/*
 * Plain article row that tags layout_item with the bound article and its adapter position for the
 * shared click listener.
 */
package com.draberix.stol_mobile.view.view_holders.home_feed;

import android.view.View;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.databinding.ItemHomeArticleBinding;
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;

public class HomeFeedArticleViewHolder extends AbstractHomeFeedViewHolder<ArticlePreviewItem, ItemHomeArticleBinding, View.OnClickListener> {

  /**
   * The single-argument form binds a null listener, so clicks are handled only if the layout
   * supplies its own handler.
   */
  public HomeFeedArticleViewHolder(ItemHomeArticleBinding binding) {
    super(binding, null);
  }

  public HomeFeedArticleViewHolder(ItemHomeArticleBinding binding, View.OnClickListener listener) {
    super(binding, listener);
  }

  @Override
  public void bindItem(final ArticlePreviewItem item) {
    super.bindItem(item);
    binding.layoutItem.setTag(R.id.rv_item_content, this.item);
    binding.layoutItem.setTag(R.id.rv_item_position, getAdapterPosition());
  }
}
