/*
 * Binds a SpecialUserButton into a row that contains a Button with id button, showing its name and
 * a start icon tinted white. The tag and the click listener are set on the row root, not on the
 * inner button.
 */
package com.draberix.stol_mobile.view.view_holders.main_drawer;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.model.json.menu.SpecialUserButton;

public class MainDrawerViewUserViewHolder extends AbstractMainDrawerViewHolder<SpecialUserButton> {
    public MainDrawerViewUserViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void onBindContent() {

        Button button = itemView.findViewById(R.id.button);
        button.setText(item.getName());
        button.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), 0, 0, 0);
        // The white tint is set on every bind, so the icon draws white whatever its own colors
        // are.
        button.setCompoundDrawableTintList(ColorStateList.valueOf(button.getResources().getColor(android.R.color.white)));
        // Tagging the root matches setOnClickListener, which also targets the root, so a handler
        // can read the item from the view it receives.
        itemView.setTag(R.id.rv_item_content, item);
    }

    @Override
    public void onBindClear() {

    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }
}
