/*
 * Header row that opens a fixed web page through an ACTION_VIEW intent when its booking button is
 * tapped. The constructor builds the intent once per holder and reuses it for every click,
 * starting it from the context of the binding's root view.
 */
package com.draberix.stol_mobile.view.view_holders.ontour;

import android.content.Intent;
import android.net.Uri;

import com.jakewharton.rxbinding2.view.RxView;
import com.draberix.stol_mobile.databinding.ItemOntourHeaderBinding;
import com.draberix.stol_mobile.view.view_holders.category.SingleViewHolder;

public class ItemOnTourHeaderViewHolder extends SingleViewHolder {

    public ItemOnTourHeaderViewHolder(ItemOntourHeaderBinding binding) {
        super(binding);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://booking.example/de/kontakt?anfrage=ontour"));
        RxView.clicks(binding.btnBooking)
                .subscribe(v -> binding.getRoot().getContext()
                        .startActivity(intent)
                );
    }
}
