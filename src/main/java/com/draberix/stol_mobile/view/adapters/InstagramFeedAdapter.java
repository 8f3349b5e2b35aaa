/*
 * Feeds a RecyclerView with a horizontal-style Instagram feed in which every row is one string
 * from the list. All rows share a single Instagram object, and each row is told whether a previous
 * and a next row exist. setData swaps the Instagram object and copies the strings into the
 * adapter's own list, and the tablet flag picks between two row layouts. setData sends no change
 * notification, so the list only redraws after the caller notifies the adapter.
 */
package com.draberix.stol_mobile.view.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.model.json.home.Instagram;
import com.draberix.stol_mobile.utils.DataUtils;
import com.draberix.stol_mobile.view.view_holders.home_feed.InstagramFeedViewHolder;

import java.util.LinkedList;
import java.util.List;

public class InstagramFeedAdapter extends RecyclerView.Adapter<InstagramFeedViewHolder> {

    private Instagram instagram = null;
    private List<String> data = new LinkedList<>();
    private final boolean isTablet;

    public InstagramFeedAdapter(boolean isTablet) {
        this.isTablet = isTablet;
    }

    @Override
    public void onBindViewHolder(@NonNull InstagramFeedViewHolder instagramFeedViewHolder, int position) {
        boolean previousPossible = position > 0;
        // With three rows, position 0 gets previous false and next true, position 2 gets previous
        // true and next false, and a single row gets both false.
        boolean nextPossible = data.size() > 1 && position < data.size() - 1;
        instagramFeedViewHolder.bindItem(data.get(position), instagram, previousPossible, nextPossible);
    }

    @NonNull
    @Override
    public InstagramFeedViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The tablet flag set at construction selects the "_t" layout variant for every row.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), (isTablet) ? R.layout.item_home_instagram_item_t : R.layout.item_home_instagram_item, viewGroup, false);
        return new InstagramFeedViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return DataUtils.size(data);
    }

    public void setData(Instagram instagram, List<String> data) {
        this.instagram = instagram;
        // Clearing and then copying means repeated calls replace rather than append, and later
        // changes to the caller's list do not reach the adapter.
        this.data.clear();
        if (DataUtils.size(data) > 0)
            this.data.addAll(data);
    }

}
