/*
 * Binds an Instagram block in the home feed, showing its images in a horizontal list that
 * `InstagramFeedAdapter` fills on each `bindItem`. Taps on the profile or tag header send a local
 * broadcast with that URL, but only when the URL is not empty. The prev and next buttons step one
 * item through the list and wrap around at either end. The click handlers read `item` when they
 * run, so they always act on the most recently bound block.
 */
package com.draberix.stol_mobile.view.view_holders.home_feed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.draberix.stol_mobile.databinding.ItemHomeInstagramBinding;
import com.draberix.stol_mobile.model.json.home.Instagram;
import com.draberix.stol_mobile.view.adapters.InstagramFeedAdapter;

public class HomeFeedInstagramViewHolder extends AbstractHomeFeedViewHolder<Instagram, ItemHomeInstagramBinding, View.OnClickListener> {

	private InstagramFeedAdapter adapter;

	private View.OnClickListener prevPageClickView;
    private View.OnClickListener nextPageClickView;
    private View.OnClickListener listenerProfileClickView;
    private View.OnClickListener listenerTagClickView;

	public HomeFeedInstagramViewHolder(ItemHomeInstagramBinding binding, boolean useColoredBackground) {
		// No click listener is passed to the base class; every action this holder offers is wired
		// up below.
		super(binding, null);

		// attach PagerSnapHelper so the row snaps to one item per swipe
		if (!useColoredBackground) {
			// Snapping is attached only when the colored background is off, so that style scrolls
			// freely.
			PagerSnapHelper snapHelper = new PagerSnapHelper();
			snapHelper.attachToRecyclerView(binding.rvImages);
		}

        // build the adapter
		adapter = new InstagramFeedAdapter(useColoredBackground);
		binding.rvImages.setAdapter(adapter);
		binding.rvImages.setHasFixedSize(true);

		// action for the header - profile
        listenerProfileClickView = v -> {
            // An empty or null profile URL makes the tap do nothing, so no broadcast goes out
            // without a target.
            if (!TextUtils.isEmpty(item.getUrl())) {
                Intent intent = new Intent("com.draberix.stol.ACTION_NAVIGATION_EXTERNAL_WEB");
                intent.putExtra("com.draberix.stol.DATA.URL_BASE", item.getUrl());
                LocalBroadcastManager.getInstance(binding.getRoot().getContext()).sendBroadcast(intent);
			}
        };
		// action for the header - tag
        listenerTagClickView = v -> {
            // The tag link follows the same rule as the profile link but uses the tag URL.
            if (!TextUtils.isEmpty(item.getUrlTag())) {
                Intent intent = new Intent("com.draberix.stol.ACTION_NAVIGATION_EXTERNAL_WEB");
                intent.putExtra("com.draberix.stol.DATA.URL_BASE", item.getUrlTag());
                LocalBroadcastManager.getInstance(binding.getRoot().getContext()).sendBroadcast(intent);
			}
        };
		binding.setProfileClickView(listenerProfileClickView);
		binding.setTagClickView(listenerTagClickView);

		// click action : prev button
		prevPageClickView = v -> {
			LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvImages.getLayoutManager();
			// The first visible position decides the step, e.g. with 5 images and position 2
			// shown, prev scrolls to 1.
			int pos = layoutManager.findFirstVisibleItemPosition();
			if (pos > 0) {
				binding.rvImages.smoothScrollToPosition(pos - 1);
			}
			else {
				// At position 0 prev wraps to the last image, e.g. index 4 of 5.
				binding.rvImages.smoothScrollToPosition(binding.rvImages.getAdapter().getItemCount() - 1);
			}
        };

		// click action : next button
		nextPageClickView = v -> {
			LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvImages.getLayoutManager();
			int pos = layoutManager.findFirstVisibleItemPosition();
			// Next scrolls one forward while not on the last index; with 5 images, position 4
			// wraps back to 0.
			if (pos < binding.rvImages.getAdapter().getItemCount() - 1) {
				binding.rvImages.smoothScrollToPosition(pos + 1);
			}
			else {
				binding.rvImages.smoothScrollToPosition(0);
			}
        };

		binding.setPrevPageClickView(prevPageClickView);
		binding.setNextPageClickView(nextPageClickView);
	}

	@Override
	public void bindItem(Instagram item) {
		super.bindItem(item);

		// Both the bound block and its image list go to the adapter, then a full refresh redraws
		// the row.
		adapter.setData(this.item, this.item.getImages());
		adapter.notifyDataSetChanged();
	}
}
