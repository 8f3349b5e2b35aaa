/*
 * Feed row that pages through a list of newspaper headlines with up and down arrows. bindItem
 * resets the current index, computes the last valid index and rewires both arrows; up and down
 * move the index within those bounds and redraw. Each redraw shows the arrows only when more than
 * one headline exists, dims the arrow at its end, and renders the chosen headline with its paper
 * image.
 */
package com.draberix.stol_mobile.view.view_holders.home_feed;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import com.draberix.stol_mobile.databinding.ItemHomeHeadlineBinding;
import com.draberix.stol_mobile.model.HeadLineWrapperItem;
import com.draberix.stol_mobile.model.json.home.OuterHeadLine;
import com.draberix.stol_mobile.utils.DataUtils;
import com.draberix.stol_mobile.view.adapters.BindingAdapters;

public class HomeFeedHeadlineViewHolder extends AbstractHomeFeedViewHolder<HeadLineWrapperItem, ItemHomeHeadlineBinding, View.OnClickListener> {

  /**
   * index is the headline shown now; maxBound is the last valid index into the headline list.
   */
  private int index = 0;
  private int maxBound = 0;

  public HomeFeedHeadlineViewHolder(ItemHomeHeadlineBinding binding) {
    super(binding, null);
  }

  public HomeFeedHeadlineViewHolder(ItemHomeHeadlineBinding binding, View.OnClickListener listener) {
    super(binding, listener);
  }

  @Override public void bindItem(HeadLineWrapperItem vm) {
    super.bindItem(vm);
    // With three headlines maxBound is 2, so index can range over 0, 1 and 2.
    maxBound = DataUtils.size(item.getHeadlines()) - 1;
    // Reset on every bind so a recycled holder does not open a new item at the old item's index.
    index = 0;
    binding.btnDown.setOnClickListener(p -> {
      down();
    });
    binding.btnUp.setOnClickListener(p -> {
      up();
    });
    bind();
  }

  private void down() {
    if (item == null) return;

    index++;
    // At index 2 with maxBound 2, a down press gives 3, clamps back to 2 and redraws the same
    // headline.
    if (index > maxBound) {
      index = maxBound;
    }
    bind();
  }

  private void up() {
    if (item == null) return;
    index--;
    // Clamping keeps the top headline in place when up is pressed at index 0.
    if (index < 0) {
      index = 0;
    }
    bind();
  }

  private void bind() {
    // bind reads the entry at index, so the headline list must hold at least one entry.
    int size = DataUtils.size(item.getHeadlines());
    binding.btnDown.setVisibility(size > 1 ? View.VISIBLE : View.INVISIBLE);
    binding.btnUp.setVisibility(size > 1 ? View.VISIBLE : View.INVISIBLE);
    binding.btnUp.setAlpha(index == 0 ? 0.5f : 0.9f);
    // Alpha 0.5 marks an arrow that cannot move further; with one headline both arrows are dimmed
    // but hidden anyway.
    binding.btnDown.setAlpha(index == maxBound ? 0.5f : 0.9f);
    OuterHeadLine headline = item.getHeadlines().get(index);
    BindingAdapters.setPaper(binding.imgNewspaper, headline.getPaper());
    // The announcement and headline are joined with a space and parsed together as legacy HTML, so
    // markup in either part is rendered.
    Spanned spanned = Html.fromHtml(headline.getHeadlineAnnouncement() + " " + headline.getHeadline(), Html.FROM_HTML_MODE_LEGACY);
    BindingAdapters.setPaperHeadLine(binding.lblHeadlineAnnouncement, spanned);
  }



}
