/*
 * Shows a video block: a featured main video plus a RecyclerView of further videos from the bound
 * VideoItemWrapper. The list scrolls vertically on tablets and horizontally on phones. Several
 * header views and a button all send the same local broadcast asking to open every video. Tapping
 * the main video or its title sends a web-navigation broadcast built in bindItem from the main
 * video's URL and object.
 */
package com.draberix.stol_mobile.view.view_holders.home_feed;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jakewharton.rxbinding2.view.RxView;
import com.draberix.stol_mobile.databinding.ItemHomeVideoBinding;
import com.draberix.stol_mobile.model.VideoItemWrapper;
import com.draberix.stol_mobile.view.VerticalSpaceItemDecoration;
import com.draberix.stol_mobile.view.adapters.VideoFeedAdapter;

public class HomeFeedVideoViewHolder extends AbstractHomeFeedViewHolder<VideoItemWrapper, ItemHomeVideoBinding, View.OnClickListener> {

    private VideoFeedAdapter adapter;

    public HomeFeedVideoViewHolder(@NonNull ItemHomeVideoBinding binding, View.OnClickListener listener, boolean isTablet) {
        super(binding, listener);

        LinearLayoutManager layoutManager = new LinearLayoutManager(binding.getRoot().getContext());
        // Tablets stack videos vertically with 30 spacing between items; phones scroll them
        // horizontally with no extra decoration.
        layoutManager.setOrientation(isTablet ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL);
        binding.rcVideos.setLayoutManager(layoutManager);

        if (isTablet) {
            binding.rcVideos.addItemDecoration(new VerticalSpaceItemDecoration(30));
        }

        adapter = new VideoFeedAdapter(listener);
        binding.rcVideos.setAdapter(adapter);
        // Logo, separator, title and the all-videos button all lead to the same navigateAll
        // broadcast.
        RxView.clicks(binding.imgStolLogo).subscribe(v -> navigateAll(binding));
        RxView.clicks(binding.lblSeparator).subscribe(v -> navigateAll(binding));
        RxView.clicks(binding.lblTitle).subscribe(v -> navigateAll(binding));

        RxView.clicks(binding.btnAllVideos).subscribe(v -> navigateAll(binding));
    }

    @Override
    public void bindItem(VideoItemWrapper newValue) {

        super.bindItem(newValue);
        // Built on each bind and captured by both click handlers, so a tap carries the main video
        // of this bind. getMainVideo must return non-null here.
        Intent intent = new Intent("com.draberix.stol.ACTION_NAVIGATION_WEB");
        intent.putExtra("com.draberix.stol.DATA.URL_BASE", "");
        intent.putExtra("com.draberix.stol.DATA.URL_CONTENT", newValue.getMainVideo().getUrl());
        intent.putExtra("com.draberix.stol.DATA.ARTICLE_CONTENT", newValue.getMainVideo());
        RxView.clicks(binding.clMainVideo).subscribe(v -> LocalBroadcastManager.getInstance(binding.getRoot().getContext()).sendBroadcast(intent));
        RxView.clicks(binding.lblArticleTitle).subscribe(v -> LocalBroadcastManager.getInstance(binding.getRoot().getContext()).sendBroadcast(intent));
        // Replaces the side list with this item's videos and redraws it.
        adapter.setData(item.getVideos());
        adapter.notifyDataSetChanged();
    }

    private void navigateAll(ItemHomeVideoBinding binding) {
        // Carries no extras; receivers act on the action alone.
        Intent intent = new Intent("com.draberix.stol.ACTION_OPEN_ALL_VIDEOS");
        LocalBroadcastManager.getInstance(binding.getRoot().getContext()).sendBroadcast(intent);
    }
}
