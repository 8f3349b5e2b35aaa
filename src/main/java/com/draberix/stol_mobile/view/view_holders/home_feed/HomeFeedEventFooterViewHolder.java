/*
 * Feed footer under the event entries. The constructor builds a two-colored label, makes it send
 * an in-app navigation broadcast carrying the events page URL on the current API base, and makes
 * the booking button open a fixed booking page in a browser. Both click handlers are wired once
 * per holder and do not depend on the bound item; bindItem only forwards to the base.
 */
package com.draberix.stol_mobile.view.view_holders.home_feed;

import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jakewharton.rxbinding2.view.RxView;
import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.databinding.ItemHomeEventFooterBinding;
import com.draberix.stol_mobile.model.json.home.EventsItemFooter;
import com.draberix.stol_mobile.services.api.IApiService;

public class HomeFeedEventFooterViewHolder extends AbstractHomeFeedViewHolder<EventsItemFooter, ItemHomeEventFooterBinding, View.OnClickListener> {


  public HomeFeedEventFooterViewHolder(final ItemHomeEventFooterBinding binding) {
    this(binding, null);
  }

  public HomeFeedEventFooterViewHolder(final ItemHomeEventFooterBinding binding, View.OnClickListener listener) {
    super(binding, listener);
    final SpannableStringBuilder sb = new SpannableStringBuilder();
    final TextView text = binding.lblLink;
    final SpannableString text1 = new SpannableString("Alle Events finden Sie ");
    // Each span covers its whole part, so after appending the lead-in text and the link word keep
    // separate colors.
    text1.setSpan(new ForegroundColorSpan(text.getContext().getResources().getColor(R.color.black_80)), 0, text1.length(), 0);
    sb.append(text1);
    final SpannableString attendTxt = new SpannableString("hier");
    attendTxt.setSpan(new ForegroundColorSpan(text.getContext().getResources().getColor(R.color.colorPrBreadCrumbFirst)), 0, attendTxt.length(), 0);
    sb.append(attendTxt);
    text.setText(sb, TextView.BufferType.SPANNABLE);
    // The click covers the whole TextView, not only the colored word.
    RxView.clicks(text).subscribe(p -> {
      Intent i = new Intent("com.draberix.stol.ACTION_NAVIGATION_EXTERNAL_WEB");
      // The base URL is read when the click happens, not when the holder is built.
      i.putExtra("com.draberix.stol.DATA.URL_BASE", IApiService.actualBaseUrl() + "/p/events");
      // LocalBroadcastManager delivers only inside this app process, so a receiver registered for
      // this action must handle the navigation.
      LocalBroadcastManager.getInstance(binding.getRoot().getContext()).sendBroadcast(i);
    });

    RxView.clicks(this.binding.btnBooking).subscribe(p -> {
      Intent browserintent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://events-booking.example/de/kontakt?anfrage=ontour"));
      // The page opens through an ACTION_VIEW intent started from the root view's context.
      binding.getRoot().getContext().startActivity(browserintent);
    });
  }


  @Override public void bindItem(EventsItemFooter vm) {
    super.bindItem(vm);

  }
}
