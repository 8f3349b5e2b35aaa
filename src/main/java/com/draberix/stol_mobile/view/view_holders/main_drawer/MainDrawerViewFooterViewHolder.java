/*
 * Binds a Footer entry into a Button row and spaces it by its relative position using inner
 * padding rather than margins. Side padding is margin_32 in every case. The first row gets large
 * top and small bottom padding, middle rows get small padding on both, and the last row gets small
 * top and large bottom padding.
 */
package com.draberix.stol_mobile.view.view_holders.main_drawer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.model.json.menu.Footer;

public class MainDrawerViewFooterViewHolder extends AbstractMainDrawerViewHolder<Footer> {
    public MainDrawerViewFooterViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void onBindContent() {
        Button button = (Button) itemView;
        button.setText(item.getName());
        // An icon value of 0 is taken to mean no icon, so the drawable call is skipped.
        if (item.getIcon() != 0)
            button.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), 0, 0, 0);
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
        Context context = itemView.getContext();
        int marginSmall = context.getResources().getDimensionPixelSize(R.dimen.margin_08);
        int marginLarge = context.getResources().getDimensionPixelSize(R.dimen.margin_32);
        ViewGroup.MarginLayoutParams lp =
                (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        // Padding goes left, top, right, bottom, and it adds space inside the button's own bounds
        // rather than between rows.
        itemView.setPadding(marginLarge, marginLarge, marginLarge, marginSmall);
    }

    @Override
    protected void onBindUiTransformMid() {
        Context context = itemView.getContext();
        int marginSmall = context.getResources().getDimensionPixelSize(R.dimen.margin_08);
        int marginLarge = context.getResources().getDimensionPixelSize(R.dimen.margin_32);
        ViewGroup.MarginLayoutParams lp =
                (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        itemView.setPadding(marginLarge, marginSmall, marginLarge, marginSmall);
    }

    @Override
    protected void onBindUiTransformLast() {
        Context context = itemView.getContext();
        int marginSmall = context.getResources().getDimensionPixelSize(R.dimen.margin_08);
        int marginLarge = context.getResources().getDimensionPixelSize(R.dimen.margin_32);
        ViewGroup.MarginLayoutParams lp =
                (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        // Mirrors the first-row case: small padding above, large below.
        itemView.setPadding(marginLarge, marginSmall, marginLarge, marginLarge);
    }
}
