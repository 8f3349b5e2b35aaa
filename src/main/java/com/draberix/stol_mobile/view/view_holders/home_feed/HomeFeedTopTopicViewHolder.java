/*
 * Shows a top-topic block: a main image plus a RecyclerView of the topic's articles, separated by
 * a custom divider. Tapping the main image sends a local web-navigation broadcast that carries the
 * topic's URL as content. The constructor sets up the list once, and bindItem refreshes its data
 * and rewires the image click for the newly bound topic.
 */
package com.draberix.stol_mobile.view.view_holders.home_feed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.jakewharton.rxbinding2.view.RxView;
import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.databinding.ItemHomeToptopicBinding;
import com.draberix.stol_mobile.model.json.home.TopTopic;
import com.draberix.stol_mobile.view.adapters.TopTopicAdapter;

public class HomeFeedTopTopicViewHolder extends AbstractHomeFeedViewHolder<TopTopic, ItemHomeToptopicBinding, View.OnClickListener> {

    private TopTopicAdapter adapter;

    public HomeFeedTopTopicViewHolder(ItemHomeToptopicBinding binding) {
        this(binding, null);
    }

    public HomeFeedTopTopicViewHolder(ItemHomeToptopicBinding binding, View.OnClickListener listener) {
        super(binding, listener);


        adapter = new TopTopicAdapter(listener);

        Context context = binding.getRoot().getContext();
        // Vertical divider, drawn with toptopic_divider, between article rows.
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.toptopic_divider));

        binding.rcArticles.addItemDecoration(decoration);
        binding.rcArticles.setAdapter(adapter);
    }

    @Override
    public void bindItem(TopTopic newValue) {
        super.bindItem(newValue);
        // Replaces the articles and redraws the whole list.
        adapter.setData(item.getArticles());
        adapter.notifyDataSetChanged();
        // The click handler captures newValue, so the broadcast carries the URL of the topic
        // passed to this bind.
        RxView.clicks(binding.mainImage).subscribe(v -> {
            Intent intent = new Intent("com.draberix.stol.ACTION_NAVIGATION_WEB");
            intent.putExtra("com.draberix.stol.DATA.URL_BASE", "");
            intent.putExtra("com.draberix.stol.DATA.URL_CONTENT", newValue.getUrl());
            LocalBroadcastManager.getInstance(binding.getRoot().getContext()).sendBroadcast(intent);
        });
    }
}
