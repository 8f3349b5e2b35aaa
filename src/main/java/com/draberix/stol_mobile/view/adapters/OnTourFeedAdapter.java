/*
 * Binds a plain list of tour items to rows inflated from a single layout. Each holder's binding
 * receives the shared click listener once, when the holder is created, so binding a position only
 * needs to pass the item. setData replaces the contents in place without notifying the adapter, so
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
import com.draberix.stol_mobile.databinding.ItemHomeOntourItemBinding;
import com.draberix.stol_mobile.model.json.home.OntourItem;
import com.draberix.stol_mobile.utils.DataUtils;
import com.draberix.stol_mobile.view.view_holders.home_feed.OnTourFeedViewHolder;

import java.util.LinkedList;
import java.util.List;

public class OnTourFeedAdapter extends RecyclerView.Adapter<OnTourFeedViewHolder> {

    private View.OnClickListener listenerItemClickView;
    /**
     * The adapter's own list. setData copies elements into it, so later changes to the caller's
     * list do not show here.
     */
    private List<OntourItem> data = new LinkedList<>();

    public OnTourFeedAdapter(View.OnClickListener listenerItemClickView) {
        this.listenerItemClickView = listenerItemClickView;
    }

    @Override
    public void onBindViewHolder(@NonNull OnTourFeedViewHolder holder, int position) {
        holder.bindItem(data.get(position));
    }

    @NonNull
    @Override
    public OnTourFeedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHomeOntourItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_home_ontour_item, parent, false);
        // The listener is attached per holder rather than per bind, because it is the same for
        // every row.
        binding.setListenerClickView(listenerItemClickView);
        return new OnTourFeedViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return DataUtils.size(data);
    }

    public void setData(List<OntourItem> data) {
        this.data.clear();
        // Copies only when the incoming list has elements; otherwise the adapter is left empty
        // after the clear.
        if (DataUtils.size(data) > 0) {
            this.data.addAll(data);
        }
    }
}
