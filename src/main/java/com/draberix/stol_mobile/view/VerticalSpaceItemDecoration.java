/*
 * Adds a bottom offset to every item, except the last adapter position, to leave room for the gap.
 */
package com.draberix.stol_mobile.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts a fixed gap, in pixels, below every item of a vertical list but the last.
 */
public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Already in pixels: a value in dp must be converted first, for example with DataUtils.dpToPx.
     */
    private final int verticalSpaceHeight;

    public VerticalSpaceItemDecoration(int verticalSpaceHeight) {
        this.verticalSpaceHeight = verticalSpaceHeight;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With 5 items, positions 0 to 3 get the gap and position 4 gets none; a view with
        // NO_POSITION, or a list without an adapter, gets no offset.
        if (parent.getAdapter() != null && position != RecyclerView.NO_POSITION && position < parent.getAdapter().getItemCount() - 1) {
            outRect.bottom = verticalSpaceHeight;
        }
    }
}
