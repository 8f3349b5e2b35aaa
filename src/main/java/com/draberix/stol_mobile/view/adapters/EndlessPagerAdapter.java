package com.draberix.stol_mobile.view.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Repeats the pages of the wrapped adapter without end: position p shows page p % count. Changes
 * announced by the wrapped adapter are passed on to the pager.
 */
public class EndlessPagerAdapter extends PagerAdapter {
    private final PagerAdapter adapter;

    public EndlessPagerAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getCount() {
        // Integer.MAX_VALUE pages stand for endless; an empty adapter gives none, so
        // instantiateItem never divides by zero.
        return adapter.getCount() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // E.g. with 3 pages, position 7 shows page 1.
        return adapter.instantiateItem(container, position % adapter.getCount());
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // max(1, …) avoids dividing by zero when the wrapped adapter empties while pages are still
        // shown.
        adapter.destroyItem(container, position % Math.max(1, adapter.getCount()), object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return adapter.isViewFromObject(view, object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Pages are rebuilt after a change, since their data may have moved.
        return POSITION_NONE;
    }
}
