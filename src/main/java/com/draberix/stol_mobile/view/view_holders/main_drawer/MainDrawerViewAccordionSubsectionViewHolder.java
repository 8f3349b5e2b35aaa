/*
 * Binds a Sub entry into a row whose root view is itself a TextView, showing the entry's name and
 * tagging the view with the entry for click handlers.
 */
package com.draberix.stol_mobile.view.view_holders.main_drawer;

import android.view.View;
import android.widget.TextView;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.model.json.menu.Sub;

public class MainDrawerViewAccordionSubsectionViewHolder extends AbstractMainDrawerViewHolder<Sub> {
    public MainDrawerViewAccordionSubsectionViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void onBindContent() {
        // The cast needs the item layout's root to be a TextView, or binding throws.
        TextView tv = (TextView) itemView;
        tv.setText(item.getName());
        tv.setTag(R.id.rv_item_content, item);
    }

    @Override
    public void onBindClear() {

    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }
}
