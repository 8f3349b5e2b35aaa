/*
 * Draws the footer spinner in code rather than inflating a layout, and keeps the refreshing state
 * only as the spinner's visibility.
 */
package com.draberix.stol_mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Footer shown under a list while its next page loads: a spinner that turns while refreshing.
 */
public class LoadMoreLayout extends FrameLayout {
    private final ProgressBar progressBar;

    /**
     * Delegates with null attributes, so both constructors build the same view.
     */
    public LoadMoreLayout(Context context) {
        this(context, null);
    }

    public LoadMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The footer starts hidden until a page load begins.
        setRefreshing(false);
    }

    public void setRefreshing(boolean refreshing) {
        progressBar.setVisibility(refreshing ? VISIBLE : GONE);
    }

    /**
     * Reads the state back from the visibility, so it cannot differ from what is on screen.
     */
    public boolean isRefreshing() {
        return progressBar.getVisibility() == VISIBLE;
    }
}
