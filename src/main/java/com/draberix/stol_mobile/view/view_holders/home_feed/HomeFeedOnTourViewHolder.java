/*
 * Shows the on-tour block: a RecyclerView of tours fed from the bound TourItemWrapper, plus
 * buttons for booking and for the full tour list. Booking opens a fixed web page through
 * ACTION_VIEW, while the all-tours buttons and the logo send a local broadcast that other parts of
 * the app can react to.
 */
package com.draberix.stol_mobile.view.view_holders.home_feed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jakewharton.rxbinding2.view.RxView;
import com.draberix.stol_mobile.databinding.ItemHomeOntourBinding;
import com.draberix.stol_mobile.model.TourItemWrapper;
import com.draberix.stol_mobile.view.adapters.OnTourFeedAdapter;

public class HomeFeedOnTourViewHolder extends AbstractHomeFeedViewHolder<TourItemWrapper, ItemHomeOntourBinding, View.OnClickListener> {

    private OnTourFeedAdapter adapter;

    public HomeFeedOnTourViewHolder(@NonNull ItemHomeOntourBinding binding, View.OnClickListener listener, boolean isTablet) {
        super(binding, listener);

        adapter = new OnTourFeedAdapter(listener);
        binding.rcTours.setAdapter(adapter);

        // Phone and tablet layouts each carry their own booking and all-tours buttons. Only the
        // pair for the current form factor is wired, while the logo is wired in both cases.
        if (!isTablet) {
            RxView.clicks(binding.btnBookingM).subscribe(v -> openUrl(binding));
            RxView.clicks(binding.btnAllToursM).subscribe(v -> navigateAll(binding));
        } else {
            RxView.clicks(binding.btnBookingT).subscribe(v -> openUrl(binding));
            RxView.clicks(binding.btnAllToursT).subscribe(v -> navigateAll(binding));
        }
        RxView.clicks(binding.imgStolLogo).subscribe(v -> navigateAll(binding));
    }

    @Override
    public void bindItem(TourItemWrapper newValue) {
        super.bindItem(newValue);
        // Replaces the adapter data with this item's tours and redraws the whole list.
        adapter.setData(item.getOntours());
        adapter.notifyDataSetChanged();
    }

    private void navigateAll(ItemHomeOntourBinding binding) {
        // Sent with LocalBroadcastManager, so it reaches only receivers registered inside this
        // app's process.
        Intent intent = new Intent("com.draberix.stol.ACTION_OPEN_ON_TOUR");
        LocalBroadcastManager.getInstance(binding.getRoot().getContext()).sendBroadcast(intent);
    }

    /**
     * Launches whichever activity handles ACTION_VIEW for the fixed contact address.
     */
    private void openUrl(ItemHomeOntourBinding binding) {
        String url = "https://tours.example/de/kontakt?anfrage=ontour";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        binding.getRoot().getContext().startActivity(intent);
    }
}
