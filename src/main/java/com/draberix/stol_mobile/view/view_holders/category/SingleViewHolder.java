/*
 * Binds a single category row: the item, first and last position flags, a click listener, the
 * standard-style flag and date visibility all reach the layout as binding variables. bindContent
 * also tags layout_item with the item and its adapter position so the shared click listener can
 * find the tapped entry. Callers can force a fixed background or widen the bottom margin of the
 * same inner view.
 */
package com.draberix.stol_mobile.view.view_holders.category;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.utils.DataUtils;

public class SingleViewHolder extends RecyclerView.ViewHolder {

    private ViewDataBinding binding;

    public SingleViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Every object is bound, strings included, and the tags are written only when the layout
     * contains layout_item.
     */
    public void bindContent(Object object) {
        binding.setVariable(BR.item, object);
        View view = binding.getRoot().findViewById(R.id.layout_item);
        if (view != null) {
            view.setTag(R.id.rv_item_content, object);
            // The position is captured now, so it goes stale if the list shifts without this
            // holder being rebound.
            view.setTag(R.id.rv_item_position, getAdapterPosition());
        }
    }
    public void bindPositionLast(boolean bindPositionLast) {
        binding.setVariable(BR.positionLast, bindPositionLast);
    }

    public void bindPositionFirst(boolean bindPositionFirst) {
        binding.setVariable(BR.positionFirst, bindPositionFirst);
    }

    public void setListenerClickView(View.OnClickListener listenerClickView) {
        binding.setVariable(BR.listenerClickView, listenerClickView);
    }

    public void setIsStandard(boolean isStandard) {
        binding.setVariable(BR.isStandard, isStandard);
    }

    public void setIsDateVisible(boolean visible) {
        binding.setVariable(BR.isDateVisible, visible);
    }

    /**
     * Overrides the background set by the layout; since nothing here resets it, a reused holder
     * keeps the forced drawable.
     */
    public void setForceBackgroundColor() {
        View view = binding.getRoot().findViewById(R.id.layout_item);
        if (view != null) {
            view.setBackgroundResource(R.drawable.bg_all_view_darkula);
        }
    }

    public void setBottomMargin() {
        // The 50 dp default is converted to pixels and truncated to an int by the cast.
        setBottomMargin((int) DataUtils.dpToPx(50));
    }

    public void setBottomMargin(int margin) {
        View view = binding.getRoot().findViewById(R.id.layout_item);
        // Requires layout_item to exist; only margin-capable params are changed, all others are
        // left as they are.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            layoutParams.bottomMargin = margin;
            view.setLayoutParams(layoutParams);
        }
    }
}
