/*
 * Binds a list of article previews to rows that all use the PR top-topic layout. The shared click
 * listener is set on each binding when its holder is created, and binding a position only hands
 * the item to the holder. setData replaces the contents in place without notifying the adapter, so
 * the caller has to trigger the refresh.
 */
package com.draberix.stol_mobile.view.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.databinding.ItemToptopicPrBinding;
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;
import com.draberix.stol_mobile.utils.DataUtils;
import com.draberix.stol_mobile.view.view_holders.home_feed.ItemTopTopicViewHolder;

import java.util.LinkedList;
import java.util.List;

public class TopTopicAdapter extends RecyclerView.Adapter<ItemTopTopicViewHolder> {

    private View.OnClickListener listenerItemClickView;
    /**
     * The adapter's own copy. Items are copied in by setData, so the caller's list can change
     * without affecting this one.
     */
    private List<ArticlePreviewItem> data = new LinkedList<>();

    public TopTopicAdapter(View.OnClickListener listenerItemClickView) {
        this.listenerItemClickView = listenerItemClickView;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemTopTopicViewHolder holder, int position) {
        holder.bindItem(data.get(position));
    }

    @NonNull
    @Override
    public ItemTopTopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemToptopicPrBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_toptopic_pr, parent, false);
        // The listener is attached once per holder, since it is the same for every row.
        binding.setListenerClickView(listenerItemClickView);
        return new ItemTopTopicViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return DataUtils.size(data);
    }

    public void setData(List<ArticlePreviewItem> data) {
        this.data.clear();
        // Copies only when there are items; otherwise the adapter stays empty after the clear.
        if (DataUtils.size(data) > 0) {
            this.data.addAll(data);
        }
    }
}
