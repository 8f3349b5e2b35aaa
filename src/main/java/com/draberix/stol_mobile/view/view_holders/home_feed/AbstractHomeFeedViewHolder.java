/*
 * Base for every home feed row, generic in the item type D, the binding type B and the click
 * listener type L. The constructor stores the listener and pushes it into the binding once, while
 * bindItem keeps the item in a protected field and also publishes it as a binding variable, so
 * subclasses can tag views with it after calling super. A shared helper widens the bottom margin
 * of layout_item, 50 dp by default.
 */
package com.draberix.stol_mobile.view.view_holders.home_feed;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.utils.DataUtils;

public class AbstractHomeFeedViewHolder<D, B extends ViewDataBinding, L extends View.OnClickListener> extends RecyclerView.ViewHolder {

  protected B binding;
  protected D item;
  protected L listenerClickView;


  public AbstractHomeFeedViewHolder(final B binding, final L listenerClick) {
    super(binding.getRoot());
    this.binding = binding;
    this.listenerClickView = listenerClick;
    // The listener is set once here rather than on each bind, so a holder keeps the listener it
    // was created with across recycling.
    this.binding.setVariable(BR.listenerClickView, listenerClick);
  }

  public void bindItem(D item) {
    // Subclasses read this field right after calling super, so the assignment must come before
    // their own tagging.
    this.item = item;
    binding.setVariable(BR.item, item);

  }

  public void setBottomMargin() {
    setBottomMargin((int) DataUtils.dpToPx(50));
  }

  public void setBottomMargin(int margin) {
    View view = binding.getRoot().findViewById(R.id.layout_item);
    // layout_item must exist in every subclass layout, since the view is used without a null
    // check; only margin-capable params are changed.
    if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
      ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
      layoutParams.bottomMargin = margin;
      view.setLayoutParams(layoutParams);
    }
  }

}
