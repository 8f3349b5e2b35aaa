/*
 * Renders a list of items as radio buttons inflated from one shared layout, with the label text
 * supplied by subclasses. Two maps link each button id to its item and back, so a checked id can
 * be turned into an item and an item into the id to check. Each call to mapData rebuilds the
 * buttons and maps from scratch.
 */
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.accessibility.AccessibilityEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jwplayer.ui.UiBindable;
import com.longtailvideo.jwplayer.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public abstract class MenuRadioGroup<T> extends RadioGroup implements UiBindable {

    /**
     * Keyed by the generated RadioButton id; filled in addItem and emptied in clearData.
     */
    protected Map<Integer, T> mIdToItemMap;
    /**
     * Reverse of mIdToItemMap. If the list holds equal items, the later one's id wins.
     */
    protected Map<T, Integer> mItemToIdMap;

    public MenuRadioGroup(Context context) {
        this(context, null);
    }

    public MenuRadioGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    protected void initView() {
        mIdToItemMap = new HashMap<>();
        mItemToIdMap = new HashMap<>();
    }

    protected abstract String createLabel(T item);

    /**
     * Items are compared with equals, so list entries must be non-null. Any number of them may
     * match selectedItem and start checked.
     */
    public void mapData(@NonNull List<T> data, @Nullable T selectedItem) {
        clearData();

        LayoutInflater inflater = LayoutInflater.from(getContext());

        for (int i = 0; i < data.size(); i++) {
            T item = data.get(i);
            addItem(item, i, inflater, item.equals(selectedItem));
        }
    }

    protected void clearData() {
        removeAllViews();
        mIdToItemMap.clear();
        mItemToIdMap.clear();
        // Removing the listener means the setChecked calls during rebuilding notify no one.
        // Callers must attach their listener again after mapData.
        setOnCheckedChangeListener(null);
    }

    private void addItem(T item, int position, LayoutInflater inflater, boolean checked) {
        String label = createLabel(item);

        if (label == null) {
            // A null label becomes a random UUID string, so the button still gets text and a
            // hashable label for its id.
            label = UUID.randomUUID().toString();
        }

        // The id mixes the label hash with position times 11, so equal labels at different
        // positions usually get different ids.
        int id = Math.abs(label.hashCode() + position * 11);
        RadioButton rb = (RadioButton) inflater.inflate(R.layout.components_menu_radio_button, this, false);
        rb.setText(label);
        rb.setId(id);
        // Checked before addView, while no change listener is attached.
        rb.setChecked(checked);
        mIdToItemMap.put(id, item);
        mItemToIdMap.put(item, id);
        addView(rb);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        // Announces focus on the first button when the group becomes visible, so accessibility
        // services start at the top of the list.
        if (visibility == VISIBLE && getChildCount() > 0) {
            getChildAt(0).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }
}
