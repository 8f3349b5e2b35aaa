/*
 * Adapts one data-binding row of a category list. The adapter pushes the item, a last-position
 * flag, a click listener and a standard-style flag into the binding as variables, and the layout
 * reads them from there. bindContent also stores the item and its adapter position as tags on the
 * inner layout_item view, so a shared click listener can tell from the view alone which entry was
 * tapped. The bottom margin of that same view can be widened, with 50 dp as the default.
 */
package com.draberix.stol_mobile.view.view_holders.category;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.utils.DataUtils;

public class AllViewHolder extends RecyclerView.ViewHolder {

    private ViewDataBinding binding;

    public AllViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * A String makes the whole method a no-op, so neither the binding variable nor the tags change
     * and the holder keeps the values from its previous bind.
     */
    public void bindContent(Object object) {
        // String entries are not bound
        if (!(object instanceof String)) {
            binding.setVariable(BR.item, object);
            View view = binding.getRoot().findViewById(R.id.layout_item);
            if (view != null) {
                view.setTag(R.id.rv_item_content, object);
                // The position is read at bind time, so if entries move without a rebind the tag
                // still holds the old index.
                view.setTag(R.id.rv_item_position, getAdapterPosition());
            }
        }
    }

    public void bindPositionLast(boolean bindPositionLast) {
        binding.setVariable(BR.positionLast, bindPositionLast);
    }

    public void setListenerClickView(View.OnClickListener listenerClickView) {
        binding.setVariable(BR.listenerClickView, listenerClickView);
    }

    public void setIsStandard(boolean isStandard) {
        binding.setVariable(BR.isStandard, isStandard);
    }

    public void setBottomMargin() {
        // The converted dp value is truncated to whole pixels by the int cast.
        setBottomMargin((int) DataUtils.dpToPx(50));
    }

    public void setBottomMargin(int margin) {
        View view = binding.getRoot().findViewById(R.id.layout_item);
        // Only MarginLayoutParams carry a bottom margin, so any other params type is left
        // untouched, and a layout without layout_item makes this a no-op.
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            layoutParams.bottomMargin = margin;
            // Setting the params again makes the view lay out anew so the changed margin takes
            // effect.
            view.setLayoutParams(layoutParams);
        }
    }
}
