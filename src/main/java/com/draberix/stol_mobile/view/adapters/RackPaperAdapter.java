/*
 * Pager adapter that builds one data-bound page per rack paper item. The inflated root view serves
 * as the page's key object: instantiateItem adds the view and returns it, isViewFromObject
 * compares by identity, and destroyItem removes that same view. setData swaps the list without
 * notifying the pager.
 */
package com.draberix.stol_mobile.view.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.databinding.ItemHomeRackpaperItemBinding;
import com.draberix.stol_mobile.model.json.home.RackPaperItem;
import com.draberix.stol_mobile.utils.DataUtils;

import java.util.LinkedList;
import java.util.List;

public class RackPaperAdapter extends PagerAdapter {

    private View.OnClickListener listenerItemClickView;
    private List<RackPaperItem> data = new LinkedList<>();

    public RackPaperAdapter(View.OnClickListener listenerItemClickView) {
        this.listenerItemClickView = listenerItemClickView;
    }

    @Override
    public int getCount() {
        return DataUtils.size(data);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity works because instantiateItem returns the very view it added to the container.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ItemHomeRackpaperItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                R.layout.item_home_rackpaper_item, container, false);
        // The item and its position are stored as tags on the layout view, where code holding that
        // view can read them back.
        binding.layoutItem.setTag(R.id.rv_item_content, data.get(position));
        binding.layoutItem.setTag(R.id.rv_item_position, position);
        binding.setItem(data.get(position));
        // The root view is also tagged with its position.
        binding.getRoot().setTag(position);
        binding.setListenerClickView(listenerItemClickView);
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object here is the root view that instantiateItem returned, so the cast always
        // holds.
        container.removeView((View) object);
    }

    public void setData(List<RackPaperItem> data) {
        this.data.clear();
        // An empty input just leaves the pager with no pages.
        if (DataUtils.size(data) > 0) {
            this.data.addAll(data);
        }
    }
}
