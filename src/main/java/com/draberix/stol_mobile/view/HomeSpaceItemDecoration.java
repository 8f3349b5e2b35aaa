package com.draberix.stol_mobile.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gap between the two columns of the tablet home grid; items that span the full width keep their
 * edges.
 */
public class HomeSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private static final float SPACE_DP = 8f;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Offsets are set only in a GridLayoutManager; other layouts get none.
        if (!(view.getLayoutParams() instanceof GridLayoutManager.LayoutParams)
                || !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        // Full-width items keep their edges and get no bottom gap either.
        if (params.getSpanSize() >= spanCount) {
            return;
        }
        // Half the gap per column edge, e.g. 8dp at density 2.0 is 16px, so half is 8px; the cast
        // truncates.
        int half = (int) (SPACE_DP * view.getResources().getDisplayMetrics().density / 2);
        // The left column gets its half of the gap on the right, the right column on the left.
        if (params.getSpanIndex() == 0) {
            outRect.right = half;
        } else {
            outRect.left = half;
        }
        // Rows are parted by the full gap, 2 * half, so an odd pixel gap rounds down.
        outRect.bottom = 2 * half;
    }
}
