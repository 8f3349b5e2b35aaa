/*
 * Shows newspaper covers in an overlapping cover-flow ViewPager. RackPaperAdapter holds the papers
 * and is wrapped in an EndlessPagerAdapter. bindItem loads the bound wrapper's papers and jumps to
 * a start position far from both ends of the position range. A separate button broadcasts a
 * request to open the e-paper site externally.
 */
package com.draberix.stol_mobile.view.view_holders.home_feed;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.jakewharton.rxbinding2.view.RxView;
import com.draberix.stol_mobile.databinding.ItemHomeRackpaperBinding;
import com.draberix.stol_mobile.model.RackPaperItemWrapper;
import com.draberix.stol_mobile.utils.DataUtils;
import com.draberix.stol_mobile.view.adapters.EndlessPagerAdapter;
import com.draberix.stol_mobile.view.adapters.RackPaperAdapter;

import me.crosswall.lib.coverflow.CoverFlow;

public class HomeFeedRackPaperViewHolder extends AbstractHomeFeedViewHolder<RackPaperItemWrapper, ItemHomeRackpaperBinding, View.OnClickListener> {

    private final RackPaperAdapter adapter;
    private final ViewPager viewPager;

    public HomeFeedRackPaperViewHolder(@NonNull ItemHomeRackpaperBinding binding, View.OnClickListener listener) {
        super(binding, listener);
        adapter = new RackPaperAdapter(listener);

        EndlessPagerAdapter endlessPagerAdapter = new EndlessPagerAdapter(adapter);

        binding.pagerContainer.setOverlapEnabled(true);
        // Built once and reused for every tap on btnOther.
        Intent intent = new Intent("com.draberix.stol.ACTION_NAVIGATION_EXTERNAL_WEB");
        intent.putExtra("com.draberix.stol.DATA.URL_BASE", "https://epaper.example/epaper");
        viewPager = binding.pagerContainer.getViewPager();
        // Keeps three pages on each side of the current one laid out, so several overlapping
        // covers are visible at once.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(endlessPagerAdapter);
        // Cover flow is configured with scale 0.3 and a page margin of minus 160 dp converted to
        // pixels, which makes neighbouring pages overlap the centre one.
        new CoverFlow.Builder().with(viewPager)
                .scale(0.3f)
                .pagerMargin(DataUtils.dpToPx(-160f))
                .spaceSize(0f)
                .build();

        RxView.clicks(binding.btnOther).subscribe(v -> LocalBroadcastManager.getInstance(binding.getRoot().getContext()).sendBroadcast(intent));
    }

    @Override
    public void bindItem(RackPaperItemWrapper newValue) {
        super.bindItem(newValue);
        adapter.setData(item.getPapers());
        adapter.notifyDataSetChanged();
        // Start near the middle of the endless pager, aligned to the first paper
        int startingPosition = Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % item.getPapers().size();
        // The start position is computed as (MAX_VALUE / 2) minus its remainder by the paper
        // count. With 5 papers, MAX_VALUE / 2 is 1073741823 and its remainder by 5 is 3, giving
        // 1073741820, a multiple of 5. An empty paper list would divide by zero in that
        // calculation, so the list must be non-empty.
        viewPager.setCurrentItem(startingPosition);
    }
}
