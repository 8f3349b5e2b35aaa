/*
 * Binds a list of video items to rows, choosing the phone or the tablet item layout at holder
 * creation from the parent's context. Both branches wire the same shared click listener into the
 * binding and wrap the binding together with its root view in the same generic holder type.
 * Binding a position only passes the item. setData replaces the contents without notifying the
 * adapter.
 */
package com.draberix.stol_mobile.view.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.databinding.ItemHomeVideoItemBinding;
import com.draberix.stol_mobile.databinding.ItemHomeVideoItemTBinding;
import com.draberix.stol_mobile.model.json.home.VideosItem;
import com.draberix.stol_mobile.utils.DataUtils;
import com.draberix.stol_mobile.utils.MainUtils;
import com.draberix.stol_mobile.view.view_holders.home_feed.VideoFeedViewHolder;

import java.util.LinkedList;
import java.util.List;

public class VideoFeedAdapter extends RecyclerView.Adapter<VideoFeedViewHolder> {

    private View.OnClickListener listenerItemClickView;
    /**
     * The adapter's own list, which setData clears and refills.
     */
    private List<VideosItem> data = new LinkedList<>();

    public VideoFeedAdapter(View.OnClickListener listenerItemClickView) {
        this.listenerItemClickView = listenerItemClickView;
    }

    @Override
    public void onBindViewHolder(@NonNull VideoFeedViewHolder holder, int position) {
        holder.bindItem(data.get(position));
    }

    @NonNull
    @Override
    public VideoFeedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The device check runs for each new holder, not once in the constructor, so it uses the
        // context of the parent being inflated into.
        if (!MainUtils.isTablet(parent.getContext())) {
            ItemHomeVideoItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_home_video_item, parent, false);
            binding.setListenerClickView(listenerItemClickView);
            // The holder receives both the binding and its root view, which lets it be built from
            // either generated binding class.
            return new VideoFeedViewHolder<>(binding, binding.getRoot());
        } else {
            ItemHomeVideoItemTBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_home_video_item_t, parent, false);
            binding.setListenerClickView(listenerItemClickView);
            return new VideoFeedViewHolder<>(binding, binding.getRoot());
        }
    }

    @Override
    public int getItemCount() {
        return DataUtils.size(data);
    }

    public void setData(List<VideosItem> data) {
        this.data.clear();
        if (DataUtils.size(data) > 0) {
            // An empty input leaves the adapter with no rows.
            this.data.addAll(data);
        }
    }
}
