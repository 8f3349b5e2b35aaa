/*
 * Binds the footer of the job ads section: a wrapping row of employer logos and a button that
 * opens the job ads URL. Button taps are throttled. If a reference URL has been set, each tap logs
 * an analytics event first. `RoutingUtil.openUrl` gets the first chance at the URL, and a local
 * web-navigation broadcast is the fallback.
 */
package com.draberix.stol_mobile.view.view_holders.home_feed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jakewharton.rxbinding2.view.RxView;
import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.databinding.ItemHomeJobAdsFooterBinding;
import com.draberix.stol_mobile.model.json.home.JobAdsFooter;
import com.draberix.stol_mobile.utils.MainUtils;
import com.draberix.stol_mobile.utils.RoutingUtil;
import com.draberix.stol_mobile.view.adapters.JobLogosAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class HomeFeedJobAdsFooterViewHolder extends AbstractHomeFeedViewHolder<JobAdsFooter, ItemHomeJobAdsFooterBinding, View.OnClickListener> {

	/**
	 * Null means no analytics event is logged on button taps.
	 */
	public String referenceUrl = null; // for tracking purposes

	public HomeFeedJobAdsFooterViewHolder(ItemHomeJobAdsFooterBinding binding) {
		this(binding, null);
	}

	public HomeFeedJobAdsFooterViewHolder(ItemHomeJobAdsFooterBinding binding, View.OnClickListener listenerClickView) {
		super(binding, listenerClickView);
		// Logos flow left to right and wrap onto new lines; tablets align them to the start, other
		// devices centre them.
		FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(binding.getRoot().getContext());
		layoutManager.setFlexWrap(FlexWrap.WRAP);
		layoutManager.setFlexDirection(FlexDirection.ROW);
		layoutManager.setJustifyContent(MainUtils.isTablet(binding.getRoot().getContext()) ? JustifyContent.FLEX_START : JustifyContent.CENTER);
		binding.jobAdsFooterRecyclerView.setLayoutManager(layoutManager);
	}

	public void setReferenceUrl(String url) {
		// Any "/api/rest/v<digits>" segment is removed, e.g. "/api/rest/v3/home" becomes "/home";
		// null stays null.
		this.referenceUrl = url != null ? url.replaceAll("/api/rest/v\\d+", "") : url;
	}

	@Override
	public void bindItem(JobAdsFooter item) {
		super.bindItem(item);
		binding.layoutItem.setTag(R.id.rv_item_content, this.item); // base
		binding.layoutItem.setTag(R.id.rv_item_position, getAdapterPosition()); // base

		// `throttleFirst` passes the first tap and drops any more within the next 500 ms, so a
		// double tap opens the page once.
		RxView.clicks(binding.btnJobAdsFooter)
				.throttleFirst(500L, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(v -> {
					// Taps do nothing when there is no item or its URL is empty.
					if (item != null && !TextUtils.isEmpty(item.getUrl())) {
						if (referenceUrl != null) {
							// log for firebase analytics tracking
							Bundle params = new Bundle();
							params.putString("Location", referenceUrl);
							params.putString("Action", "WidgetButton");
							FirebaseAnalytics.getInstance(binding.layoutItem.getContext()).logEvent("WeiterleitungJobseite", params);
							Log.v("jobseiteTracking", "tracking Click on Alle Stellenanzeigen " + referenceUrl); // debug logging
						}
						//  open a dedicated App, if not - navigate to the url
						boolean locallyHandled = RoutingUtil.openUrl(Uri.parse(item.getUrl()), binding.layoutItem.getContext());
						if (!locallyHandled) {
							Intent intent = new Intent("com.draberix.stol.ACTION_NAVIGATION_WEB");
							intent.putExtra("com.draberix.stol.DATA.URL_CONTENT", item.getUrl());
							LocalBroadcastManager.getInstance(binding.layoutItem.getContext()).sendBroadcast(intent);
						}
					}
				});

		// The logo adapter is replaced only when logos exist; a null list leaves the previous
		// adapter in place.
		if (item != null && item.getLogos() != null) {
			JobLogosAdapter adapter = new JobLogosAdapter(item.getLogos());
			binding.jobAdsFooterRecyclerView.setAdapter(adapter);
		}
	}
}
