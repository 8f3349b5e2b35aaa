/*
 * Binds a bookmark row the same way as the other category holders: values reach the layout as
 * binding variables, and the item and its adapter position are tagged onto layout_item for click
 * handling. On top of the last-position flag and click listener it exposes a first-position flag,
 * a long-click listener, date visibility and a fixed background override. Unlike the all-items
 * holder, bindContent binds every object, strings included.
 */
package com.draberix.stol_mobile.view.view_holders.category;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.utils.DataUtils;

/**
 * Viewholder für Lesezeichen
 */
public class BookmarkViewHolder extends RecyclerView.ViewHolder {

    private ViewDataBinding binding;

    public BookmarkViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Binding the item and tagging it happen together, so the click listener always reads the item
     * that was last bound to this holder.
     */
    public void bindContent(Object object) {
        binding.setVariable(BR.item, object);
        View view = binding.getRoot().findViewById(R.id.layout_item);
        if (view != null) {
            view.setTag(R.id.rv_item_content, object);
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

    /**
     * The long-click listener goes through the binding like the click listener, so the layout
     * decides which view receives it.
     */
    public void setListenerLongClickView(View.OnLongClickListener listenerLongClickView) {
        binding.setVariable(BR.listenerLongClickView, listenerLongClickView);
    }

    public void setIsStandard(boolean isStandard) {
        binding.setVariable(BR.isStandard, isStandard);
    }

    public void setIsDateVisible(boolean visible) {
        binding.setVariable(BR.isDateVisible, visible);
    }

    /**
     * Replaces whatever background the layout set with one fixed drawable, and nothing here
     * restores it, so a recycled holder keeps it until some other code changes it; a missing
     * layout_item is ignored.
     */
    public void setForceBackgroundColor() {
        View view = binding.getRoot().findViewById(R.id.layout_item);
        if (view != null) {
            view.setBackgroundResource(R.drawable.bg_all_view_darkula);
        }
    }

    public void setBottomMargin() {
        setBottomMargin((int) DataUtils.dpToPx(50));
    }

    /**
     * layout_item must exist in the bound layout, because view is used here without a null check.
     */
    public void setBottomMargin(int margin) {
        View view = binding.getRoot().findViewById(R.id.layout_item);
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            layoutParams.bottomMargin = margin;
            // Reassigning the params triggers a new layout pass so the margin is applied.
            view.setLayoutParams(layoutParams);
        }
    }
}
