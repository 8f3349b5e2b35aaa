/*
 * Binds a More section into a data-binding layout and tags its text view so a click handler can
 * recover what was tapped and where. Clicks are attached to the whole row, and the three position
 * hooks are overridden to do nothing.
 */
package com.draberix.stol_mobile.view.view_holders.main_drawer;

import android.view.View;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.databinding.ItemDrawerAccordionSectionBinding;
import com.draberix.stol_mobile.model.json.menu.More;

public class MainDrawerViewAccordionSectionViewHolder extends AbstractMainDrawerViewHolder<More> {

    private ItemDrawerAccordionSectionBinding binding;

    public MainDrawerViewAccordionSectionViewHolder(ItemDrawerAccordionSectionBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    protected void onBindContent() {
        // Passes the section and its relative position to the layout's binding variables, so the
        // layout itself can style the row by position.
        binding.setSection(item);
        binding.setItemRelPosition(this.itemRelPosition);
        // Both tags are keyed by resource ids, and the position tag holds the adapter position as
        // read at bind time.
        binding.tv.setTag(R.id.rv_item_content, item);
        binding.tv.setTag(R.id.rv_item_position, getAdapterPosition());
    }

    @Override
    public void onBindClear() {

    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }

    @Override
    protected void onBindUiTransformFirst() {
    }

    @Override
    protected void onBindUiTransformLast() {
    }

    @Override
    protected void onBindUiTransformMid() {
    }
}
