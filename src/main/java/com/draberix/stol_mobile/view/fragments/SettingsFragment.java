/*
 * Settings screen that shows the chosen community, an admin-only ads targeting field and four
 * action buttons. onResume refreshes the community button text from the shared preferences entry
 * "geo_community_name". setupUI decides whether the admin section is visible, fills the targeting
 * field from the cache service and attaches throttled click streams to the buttons. The targeting
 * text is written back to the cache service only in onDetach.
 */
package com.draberix.stol_mobile.view.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.jakewharton.rxbinding2.view.RxView;
import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.databinding.FragmentSettingsBinding;
import com.draberix.stol_mobile.services.cache.CacheService;
import com.draberix.stol_mobile.services.cache.ICacheService;
import com.draberix.stol_mobile.view.activities.GeoPopupDialogActivity;
import com.draberix.stol_mobile.view.activities.MainNavigationActivity;
import com.draberix.stol_mobile.viewmodel.SettingsViewModel;
import com.sourcepoint.cmplibrary.exception.CampaignType;
import com.sourcepoint.cmplibrary.model.PMTab;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SettingsFragment extends AbstractBaseFragment<FragmentSettingsBinding, SettingsViewModel> {

    @Inject
    SettingsViewModel viewModel;

    @Override
    public void trackView()
    {
        trackingTitle = "/einstellungen";

        super.trackView();
    }

    @Override
    public void onResume(){
        super.onResume();
        Button communityButton = getViewDataBinding().settingsMyCommunity;
        if (communityButton != null) {
            // A null name means no community has been chosen yet, so the button asks the user to
            // choose one instead of offering to change it.
            String communityName = CacheService.getInstance().getSharedPreferences().getString("geo_community_name", null);
            if (communityName != null) {
                // Runs on every resume, so after the community dialog started below closes, the
                // button shows the newly stored name.
                communityButton.setText("Gemeinde \u00e4ndern: " + communityName);
            } else {
                communityButton.setText("Gemeinde w\u00e4hlen");

            }
        }
    }


    @Override
    public void onDetach()
    {
        // Saves whatever is in the admin targeting field before calling super, so edits persist
        // only when the fragment detaches.
        ICacheService cacheService = viewModel.getCacheService();
        if (cacheService != null) {
            cacheService.setAdsTargetingKey(getViewDataBinding().settingsAdminAdsApiTargetingTextField.getText().toString());
        }

        super.onDetach();
    }

    @Override
    public void setupUI()
    {
        super.setupUI();

        ICacheService cacheService = viewModel.getCacheService();

        // The admin section is shown only when a cache service and a user both exist and the
        // user's roles contain "admin". In every other case it is hidden.
        if (cacheService!=null && cacheService.getUser()!=null && cacheService.getUser().getRoles().contains("admin")){
            getViewDataBinding().settingsAdminSection.setVisibility(View.VISIBLE);
        }else {
            getViewDataBinding().settingsAdminSection.setVisibility(View.GONE);
        }

        if(cacheService != null) {
            getViewDataBinding().settingsAdminAdsApiTargetingTextField.setText(cacheService.getAdsTargetingKey());
        }

        // throttleFirst passes the first click and drops further clicks for 500 ms. For example,
        // taps at 0 ms and 300 ms open the prefilled email once.
        RxView.clicks(getViewDataBinding().settingsContactsBtn)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    if(getViewModel() != null) {
                        getViewModel().openPrefilledEmail();
                    }
                });

        RxView.clicks(getViewDataBinding().settingsGdprBtn)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    MainNavigationActivity ac = (MainNavigationActivity) getActivity();
                    // Opens the consent library's privacy manager on the purposes tab for the GDPR
                    // campaign, but only when the activity holds a consent library instance.
                    if (ac!=null && ac instanceof MainNavigationActivity && ac.spConsentLib!=null)
                        ac.spConsentLib.loadPrivacyManager("YOUR_PRIVACY_MANAGER_ID", PMTab.PURPOSES, CampaignType.GDPR);
                });

        RxView.clicks(getViewDataBinding().settingsResetGeoWall)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    MainNavigationActivity ac = (MainNavigationActivity) getActivity();
                    if (ac!=null && ac instanceof MainNavigationActivity)
                        ac.resetGeoWall();
                });

        RxView.clicks(getViewDataBinding().settingsMyCommunity)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // Opens the geo search dialog in "community" mode, and onResume later shows
                    // the result on the button.
                    MainNavigationActivity ac = (MainNavigationActivity) getActivity();
                    if(ac!=null && ac instanceof MainNavigationActivity) {
                        Intent intentGeoSearch = new Intent(ac, GeoPopupDialogActivity.class);
                        intentGeoSearch.putExtra("type","community");
                        startActivity(intentGeoSearch);
                    }
                });
    }

    @Override
    public SettingsViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public int getBindingVariable() {
        // Binds the layout's viewModel variable to the injected view model.
        return BR.viewModel;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_settings;
    }
}
