/*
 * Binds a Side entry into a row whose root is a Button, showing its name with a start icon, and
 * sets the row's outer margins by its place in the group. All three positions use large side
 * margins. The first row gets a large top and a small bottom, middle rows get small top and
 * bottom, and the last row gets a small top and a large bottom. A run of buttons therefore has
 * wide outer edges and tight gaps between rows.
 */
package com.draberix.stol_mobile.view.view_holders.main_drawer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.model.json.menu.Side;

public class MainDrawerViewButtonViewHolder extends AbstractMainDrawerViewHolder<Side> {
    public MainDrawerViewButtonViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void onBindContent() {
        Button button = (Button) itemView;
        button.setText(item.getName());
        // The relative variant puts the icon at the start edge, which flips in right-to-left
        // layouts, and the three zeros leave top, end and bottom empty.
        button.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIconRes(), 0, 0, 0);
        // Lets a shared click listener read the bound Side back from the clicked view.
        button.setTag(R.id.rv_item_content, item);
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
        // Margins are changed only when the parent supplied margin-capable layout params, and
        // otherwise the row keeps its current layout.
        if (itemView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            Context context = itemView.getContext();
            int marginSmall = context.getResources().getDimensionPixelSize(R.dimen.margin_08);
            int marginLarge = context.getResources().getDimensionPixelSize(R.dimen.margin_24);
            ViewGroup.MarginLayoutParams lp =
                    (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
            // Arguments go left, top, right, bottom: margin_24 on the left, top and right, and
            // margin_08 below, toward the next row.
            lp.setMargins(marginLarge, marginLarge, marginLarge, marginSmall);
            // Editing the layout params object in place does not re-measure the view, so a layout
            // pass is requested explicitly.
            itemView.requestLayout();
        }
    }

    @Override
    protected void onBindUiTransformMid() {
        if (itemView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            Context context = itemView.getContext();
            int marginSmall = context.getResources().getDimensionPixelSize(R.dimen.margin_08);
            int marginLarge = context.getResources().getDimensionPixelSize(R.dimen.margin_24);
            ViewGroup.MarginLayoutParams lp =
                    (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
            lp.setMargins(marginLarge, marginSmall, marginLarge, marginSmall);
            itemView.requestLayout();
        }
    }

    @Override
    protected void onBindUiTransformLast() {
        if (itemView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            Context context = itemView.getContext();
            int marginSmall = context.getResources().getDimensionPixelSize(R.dimen.margin_08);
            int marginLarge = context.getResources().getDimensionPixelSize(R.dimen.margin_24);
            ViewGroup.MarginLayoutParams lp =
                    (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
            lp.setMargins(marginLarge, marginSmall, marginLarge, marginLarge);
            itemView.requestLayout();
        }
    }
}
