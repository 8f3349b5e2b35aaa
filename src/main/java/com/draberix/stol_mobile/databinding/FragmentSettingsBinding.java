/*
 * Declares the settings screen binding: twenty-five view fields and one bindable
 * SettingsViewModel. The views are switches, labels, buttons, containers, a NestedScrollView and
 * an IndicatorSeekBar. The static inflate and bind methods go through ViewDataBinding with
 * R.layout.fragment_settings and return the concrete subclass, which hands every view to the
 * protected constructor; that constructor only stores them. Callers read the public final fields
 * directly and read the model back through getViewModel.
 */
package com.draberix.stol_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.viewmodel.SettingsViewModel;

/**
 * Abstract base for the fragment_settings binding: the switches, the font-size seek bar, the buttons and the labels of the settings screen.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {

    @Bindable
    protected SettingsViewModel mViewModel;

    /**
     * Every view field is final and set once in the constructor, so pointing a field at a
     * different view means building a new binding.
     */
    @NonNull
    public final com.warkiz.widget.IndicatorSeekBar settingFontSizeSeekbar;
    /**
     * The three admin switches and the push switch share the type Switch, so only their position
     * in the constructor call decides which view each field holds.
     */
    @NonNull
    public final android.widget.Switch settingsAdminAdInspectorSwitch;
    @NonNull
    public final android.widget.TextView settingsAdminAdInspectorTitleLbl;
    @NonNull
    public final android.widget.EditText settingsAdminAdsApiTargetingTextField;
    @NonNull
    public final android.widget.TextView settingsAdminAdsApiTargetingTitleLbl;
    @NonNull
    public final android.widget.Switch settingsAdminAdsTestTargetingSwitch;
    @NonNull
    public final android.widget.TextView settingsAdminAdsTestTargetingTitleLbl;
    @NonNull
    public final android.widget.LinearLayout settingsAdminSection;
    @NonNull
    public final android.widget.Switch settingsAdminTestApiSwitch;
    @NonNull
    public final android.widget.TextView settingsAdminTestApiTitleLbl;
    @NonNull
    public final android.widget.Button settingsContactsBtn;
    @NonNull
    public final android.widget.TextView settingsContactsTitleLbl;
    @NonNull
    public final android.widget.LinearLayout settingsContentLayout;
    @NonNull
    public final android.widget.TextView settingsFontSizeDescriptionLbl;
    @NonNull
    public final android.widget.TextView settingsFontSizeTitleLbl;
    @NonNull
    public final android.widget.Button settingsGdprBtn;
    @NonNull
    public final android.widget.TextView settingsGdprTitleLbl;
    @NonNull
    public final android.widget.Button settingsMyCommunity;
    @NonNull
    public final android.widget.LinearLayout settingsPushNotificationsDetailsContainer;
    @NonNull
    public final android.widget.TextView settingsPushNotificationsDetailsLbl;
    @NonNull
    public final android.widget.Switch settingsPushNotificationsSwitch;
    @NonNull
    public final android.widget.TextView settingsPushNotificationsTitleLbl;
    @NonNull
    public final android.widget.Button settingsResetGeoWall;
    @NonNull
    public final androidx.core.widget.NestedScrollView settingsScroll;
    @NonNull
    public final android.widget.TextView settingsTitle;

    /**
     * Parameters follow the alphabetical order of the field names. The subclass must pass views in
     * exactly this order, because several share a type and a swapped pair would compile yet wire
     * the wrong view.
     */
    protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.warkiz.widget.IndicatorSeekBar settingFontSizeSeekbar
        , android.widget.Switch settingsAdminAdInspectorSwitch
        , android.widget.TextView settingsAdminAdInspectorTitleLbl
        , android.widget.EditText settingsAdminAdsApiTargetingTextField
        , android.widget.TextView settingsAdminAdsApiTargetingTitleLbl
        , android.widget.Switch settingsAdminAdsTestTargetingSwitch
        , android.widget.TextView settingsAdminAdsTestTargetingTitleLbl
        , android.widget.LinearLayout settingsAdminSection
        , android.widget.Switch settingsAdminTestApiSwitch
        , android.widget.TextView settingsAdminTestApiTitleLbl
        , android.widget.Button settingsContactsBtn
        , android.widget.TextView settingsContactsTitleLbl
        , android.widget.LinearLayout settingsContentLayout
        , android.widget.TextView settingsFontSizeDescriptionLbl
        , android.widget.TextView settingsFontSizeTitleLbl
        , android.widget.Button settingsGdprBtn
        , android.widget.TextView settingsGdprTitleLbl
        , android.widget.Button settingsMyCommunity
        , android.widget.LinearLayout settingsPushNotificationsDetailsContainer
        , android.widget.TextView settingsPushNotificationsDetailsLbl
        , android.widget.Switch settingsPushNotificationsSwitch
        , android.widget.TextView settingsPushNotificationsTitleLbl
        , android.widget.Button settingsResetGeoWall
        , androidx.core.widget.NestedScrollView settingsScroll
        , android.widget.TextView settingsTitle
    ) {
        // _localFieldCount, passed through unchanged, tells ViewDataBinding how many observable
        // slots the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        // These are plain stores with no checks, so a null view passed by the subclass would stay
        // null despite @NonNull.
        this.settingFontSizeSeekbar = settingFontSizeSeekbar;
        this.settingsAdminAdInspectorSwitch = settingsAdminAdInspectorSwitch;
        this.settingsAdminAdInspectorTitleLbl = settingsAdminAdInspectorTitleLbl;
        this.settingsAdminAdsApiTargetingTextField = settingsAdminAdsApiTargetingTextField;
        this.settingsAdminAdsApiTargetingTitleLbl = settingsAdminAdsApiTargetingTitleLbl;
        this.settingsAdminAdsTestTargetingSwitch = settingsAdminAdsTestTargetingSwitch;
        this.settingsAdminAdsTestTargetingTitleLbl = settingsAdminAdsTestTargetingTitleLbl;
        this.settingsAdminSection = settingsAdminSection;
        this.settingsAdminTestApiSwitch = settingsAdminTestApiSwitch;
        this.settingsAdminTestApiTitleLbl = settingsAdminTestApiTitleLbl;
        this.settingsContactsBtn = settingsContactsBtn;
        this.settingsContactsTitleLbl = settingsContactsTitleLbl;
        this.settingsContentLayout = settingsContentLayout;
        this.settingsFontSizeDescriptionLbl = settingsFontSizeDescriptionLbl;
        this.settingsFontSizeTitleLbl = settingsFontSizeTitleLbl;
        this.settingsGdprBtn = settingsGdprBtn;
        this.settingsGdprTitleLbl = settingsGdprTitleLbl;
        this.settingsMyCommunity = settingsMyCommunity;
        this.settingsPushNotificationsDetailsContainer = settingsPushNotificationsDetailsContainer;
        this.settingsPushNotificationsDetailsLbl = settingsPushNotificationsDetailsLbl;
        this.settingsPushNotificationsSwitch = settingsPushNotificationsSwitch;
        this.settingsPushNotificationsTitleLbl = settingsPushNotificationsTitleLbl;
        this.settingsResetGeoWall = settingsResetGeoWall;
        this.settingsScroll = settingsScroll;
        this.settingsTitle = settingsTitle;
    }
    /**
     * The implementation stores the model and, where a view reads it, schedules a rebind.
     */
    public abstract void setViewModel(@Nullable com.draberix.stol_mobile.viewmodel.SettingsViewModel ViewModel);
    /**
     * Returns the stored model without side effects: null before any setViewModel, or after
     * setViewModel(null).
     */
    @Nullable
    public com.draberix.stol_mobile.viewmodel.SettingsViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which is null unless the app
        // registered one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.fragment_settings into root and builds the matching
        // binding; with attachToRoot true the view is added to root, as with LayoutInflater.
        return (FragmentSettingsBinding)androidx.databinding.ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, com.draberix.stol_mobile.R.layout.fragment_settings, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent, so the layout root's layout parameters take effect only once
        // the caller adds the view to a container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same path as the four-argument form, with root null and attachToRoot false.
        return (FragmentSettingsBinding)androidx.databinding.ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, com.draberix.stol_mobile.R.layout.fragment_settings, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentSettingsBinding bind(@NonNull android.view.View view) {
        // For a view already inflated from fragment_settings; returns its binding using the
        // default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSettingsBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast matches because the lookup is keyed by R.layout.fragment_settings.
        return (FragmentSettingsBinding)bind(bindingComponent, view, com.draberix.stol_mobile.R.layout.fragment_settings);
    }
}
