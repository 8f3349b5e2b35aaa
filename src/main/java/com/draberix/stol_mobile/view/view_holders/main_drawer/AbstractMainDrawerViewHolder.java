/*
 * Base for drawer-list holders that binds one item of type T and then applies a layout tweak
 * chosen by the item's place in its group. bindItem reads the stored itemRelPosition, so
 * setItemRelPosition has to be called before bindItem for the right hook to run. bindItem stores
 * the item and lets the subclass fill its views in onBindContent. It then calls the first, middle
 * or last hook, or calls onBindClear instead when the item is null.
 */
package com.draberix.stol_mobile.view.view_holders.main_drawer;

import android.view.View;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class AbstractMainDrawerViewHolder<T> extends RecyclerView.ViewHolder {

    public static final int ITEM_POS_FIRST = 0;
    public static final int ITEM_POS_MID = 1;
    public static final int ITEM_POS_LAST = 2;

    @IntDef(
            {
                    ITEM_POS_FIRST,
                    ITEM_POS_MID,
                    ITEM_POS_LAST
            }
    )
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemRelativePosition {
    }

    /**
     * Set by bindItem and read by subclasses inside onBindContent and the position hooks.
     */
    protected T item;
    /**
     * Defaults to 0, which equals ITEM_POS_FIRST, so a holder that is never given a position runs
     * the first-item hook.
     */
    protected int itemRelPosition;
    public abstract void onBindClear();

    public abstract void setOnClickListener(View.OnClickListener listener);

    public AbstractMainDrawerViewHolder(View itemView) {
        super(itemView);
    }

    public void bindItem(T item) {
        this.item = item;
        if (item != null) {
            onBindContent();
            // A value other than the three constants matches no case, so only the content is bound
            // and no position hook runs.
            switch (itemRelPosition) {
                case ITEM_POS_FIRST:
                    onBindUiTransformFirst();
                    break;
                case ITEM_POS_MID:
                    onBindUiTransformMid();
                    break;
                case ITEM_POS_LAST:
                    onBindUiTransformLast();
                    break;
            }
        }
        else
            onBindClear();
    }

    protected abstract void onBindContent();

    /**
     * The default hooks do nothing, so subclasses override only the positions they style.
     */
    protected void onBindUiTransformFirst() {
    }

    protected void onBindUiTransformMid() {
    }

    protected void onBindUiTransformLast() {
    }

    public void setItemRelPosition(@ItemRelativePosition int itemRelPosition) {
        this.itemRelPosition = itemRelPosition;
    }
}
