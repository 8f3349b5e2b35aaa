/*
 * Shows a fixed block of five numbered most-read entries inflated from one layout. On construction
 * each child item view gets its number, 1 to 5. A click listener set on this view is handed to all
 * five children instead, and setItems maps list entries 0 to 4 onto the children in order.
 */
package com.draberix.stol_mobile.view.compound;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.model.json.home.MostreadItem;

import java.util.List;

public class HomeMostReadFeedView extends LinearLayout {

    public HomeMostReadFeedView(Context context) {
        super(context);
        initializeViews(context);
    }

    public HomeMostReadFeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
    }

    public HomeMostReadFeedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeViews(context);
    }

    private void initializeViews(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.view_home_mostread_feed, this);

        // The numbers are fixed here at creation; each child turns its number into a zero-based
        // position tag and a visible label.
        HomeMostReadItemView view1 = findViewById(R.id.view_mostread_1);
        view1.setNumber(1);

        HomeMostReadItemView view2 = findViewById(R.id.view_mostread_2);
        view2.setNumber(2);

        HomeMostReadItemView view3 = findViewById(R.id.view_mostread_3);
        view3.setNumber(3);

        HomeMostReadItemView view4 = findViewById(R.id.view_mostread_4);
        view4.setNumber(4);

        HomeMostReadItemView view5 = findViewById(R.id.view_mostread_5);
        view5.setNumber(5);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        this.findViewById(R.id.view_mostread_1).setOnClickListener(listener);
        this.findViewById(R.id.view_mostread_2).setOnClickListener(listener);
        this.findViewById(R.id.view_mostread_3).setOnClickListener(listener);
        this.findViewById(R.id.view_mostread_4).setOnClickListener(listener);
        this.findViewById(R.id.view_mostread_5).setOnClickListener(listener);
    }

    private List<MostreadItem> items;

    /**
     * Entries beyond the fifth are ignored, and a null or short list clears the remaining slots;
     * for example, three items leave slots 4 and 5 empty.
     */
    public void setItems(List<MostreadItem> items) {
        this.items = items;

        updateMostRead(findViewById(R.id.view_mostread_1), items, 0);
        updateMostRead(findViewById(R.id.view_mostread_2), items, 1);
        updateMostRead(findViewById(R.id.view_mostread_3), items, 2);
        updateMostRead(findViewById(R.id.view_mostread_4), items, 3);
        updateMostRead(findViewById(R.id.view_mostread_5), items, 4);
    }

    private void updateMostRead(HomeMostReadItemView itemView, List<MostreadItem> items, int offset) {
        // INVISIBLE rather than GONE keeps the empty slot's space, so the block keeps the same
        // height.
        if(items == null || items.size() <= offset) {
            itemView.setItem(null);
            itemView.setVisibility(View.INVISIBLE);
        } else {
            itemView.setItem(items.get(offset));
            itemView.setVisibility(View.VISIBLE);
        }
    }
}
