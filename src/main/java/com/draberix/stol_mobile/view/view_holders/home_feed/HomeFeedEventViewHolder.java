/*
 * Event row that tags layout_item with the event and its adapter position on each bind. When built
 * with a listener it also makes the mail icon open a fixed booking page in a browser.
 */
package com.draberix.stol_mobile.view.view_holders.home_feed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;
import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.databinding.ItemHomeEventBinding;
import com.draberix.stol_mobile.model.json.home.EventsItem;

public class HomeFeedEventViewHolder extends AbstractHomeFeedViewHolder<EventsItem, ItemHomeEventBinding, View.OnClickListener> {


  /**
   * This constructor skips the mail-icon handler, which is wired only in the two-argument form.
   */
  public HomeFeedEventViewHolder(ItemHomeEventBinding binding) {
    super(binding, null);
  }

  public HomeFeedEventViewHolder(final ItemHomeEventBinding binding, View.OnClickListener listener) {
    super(binding, listener);

    // Wired once in the constructor, so the same action applies whatever event the holder later
    // shows.
    RxView.clicks(this.binding.imgMail).subscribe(p -> {
      Intent browserintent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://events-booking.example/de/kontakt?anfrage=ontour"));
      binding.getRoot().getContext().startActivity(browserintent);
    });
  }


  @Override public void bindItem(EventsItem vm) {
    super.bindItem(vm);
    binding.layoutItem.setTag(R.id.rv_item_content, this.item);
    binding.layoutItem.setTag(R.id.rv_item_position, getAdapterPosition());

  }


}
