/*
 * Binds a settings screen to a SettingsViewModel in both directions. Four observable booleans
 * drive four switches and one observable int drives a font-size seek bar, and user changes on
 * those widgets are written back into the same observables. All pending work is tracked in one
 * bitmask, mDirtyFlags: bits 0–4 mark each observable as changed, bit 5 marks a new view model,
 * and bit 6 marks the first full bind. setViewModel, the field-change handlers and invalidateAll
 * set bits and request a rebind. executeBindings then takes and clears the mask, re-registers on
 * the observables it reads, and updates only the affected views.
 */
package com.draberix.stol_mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.view.adapters.BindingAdapters;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding  {

    /**
     * No included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the 26-entry bindings array for views found only by
        // id (slots 6–25). Slot 0 is the root and slots 1–5 are the five views with binding
        // expressions, which are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settings_title, 6);
        sViewsWithIds.put(R.id.settings_scroll, 7);
        sViewsWithIds.put(R.id.settings_content_layout, 8);
        sViewsWithIds.put(R.id.settings_admin_section, 9);
        sViewsWithIds.put(R.id.settings_admin_ads_test_targeting_title_lbl, 10);
        sViewsWithIds.put(R.id.settings_admin_ad_inspector_title_lbl, 11);
        sViewsWithIds.put(R.id.settings_admin_test_api_title_lbl, 12);
        sViewsWithIds.put(R.id.settings_admin_ads_api_targeting_title_lbl, 13);
        sViewsWithIds.put(R.id.settings_admin_ads_api_targeting_text_field, 14);
        sViewsWithIds.put(R.id.settings_reset_geo_wall, 15);
        sViewsWithIds.put(R.id.settings_push_notifications_title_lbl, 16);
        sViewsWithIds.put(R.id.settings_push_notifications_details_container, 17);
        sViewsWithIds.put(R.id.settings_push_notifications_details_lbl, 18);
        sViewsWithIds.put(R.id.settings_font_size_title_lbl, 19);
        sViewsWithIds.put(R.id.settings_font_size_description_lbl, 20);
        sViewsWithIds.put(R.id.settings_contacts_title_lbl, 21);
        sViewsWithIds.put(R.id.settings_contacts_btn, 22);
        sViewsWithIds.put(R.id.settings_gdpr_title_lbl, 23);
        sViewsWithIds.put(R.id.settings_gdpr_btn, 24);
        sViewsWithIds.put(R.id.settings_my_community, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Copies the seek bar's current value into viewModel.fontSizeSetting when the widget reports a
     * change. It is attached only during the first full bind (bit 0x40). ObservableInt.set
     * notifies only when the value differs, so pushing the same value back to the seek bar does
     * not loop.
     */
    private InverseBindingListener settingFontSizeSeekbarisbSettingAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of BindingAdapters.setIsb_Setting(settingFontSizeSeekbar)
            //         is BindingAdapters.getIsb_Setting(settingFontSizeSeekbar)
            int isb_SettingValue = BindingAdapters.getIsb_Setting(settingFontSizeSeekbar);
            // Set value of settingsViewModel.fontSizeSetting
            // is not null
            com.draberix.stol_mobile.viewmodel.SettingsViewModel viewModelAttrsettingsViewModelFontSizeSetting = mViewModel;
            if (viewModelAttrsettingsViewModelFontSizeSetting != null) {
                // read settingsViewModel.fontSizeSetting
                androidx.databinding.ObservableInt viewModelAttrsettingsViewModelFontSizeSetting1 = viewModelAttrsettingsViewModelFontSizeSetting.fontSizeSetting;
                // is not null
                if (viewModelAttrsettingsViewModelFontSizeSetting1 != null) {
                    // set value of:
                    // androidx.databinding.ObservableInt.set(int)
                    viewModelAttrsettingsViewModelFontSizeSetting1.set(isb_SettingValue);
                }
            }
        }
    };

    /**
     * Copies the ad inspector switch's checked state into viewModel.adminAdInspectorIconTap. It
     * silently does nothing if the view model or that field is null.
     */
    private InverseBindingListener settingsAdminAdInspectorSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of settingsAdminAdInspectorSwitch.isChecked()
            //        is settingsAdminAdInspectorSwitch.setChecked((boolean) callbackArg_0)
            boolean callbackArg_0 = settingsAdminAdInspectorSwitch.isChecked();
            // Set value of settingsViewModel.adminAdInspectorIconTap
            // is not null
            com.draberix.stol_mobile.viewmodel.SettingsViewModel viewModelAttrsettingsViewModelAdminAdInspectorIconTap = mViewModel;
            if (viewModelAttrsettingsViewModelAdminAdInspectorIconTap != null) {
                // read settingsViewModel.adminAdInspectorIconTap
                androidx.databinding.ObservableBoolean viewModelAttrsettingsViewModelAdminAdInspectorIconTap1 = viewModelAttrsettingsViewModelAdminAdInspectorIconTap.adminAdInspectorIconTap;
                // is not null
                if (viewModelAttrsettingsViewModelAdminAdInspectorIconTap1 != null) {
                    // set value of:
                    // androidx.databinding.ObservableBoolean.set(boolean)
                    viewModelAttrsettingsViewModelAdminAdInspectorIconTap1.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * Copies the test-targeting switch's checked state into viewModel.adminAdsTestTargeting, with
     * the same null skips as the other listeners.
     */
    private InverseBindingListener settingsAdminAdsTestTargetingSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of settingsAdminAdsTestTargetingSwitch.isChecked()
            //        is settingsAdminAdsTestTargetingSwitch.setChecked((boolean) callbackArg_0)
            boolean callbackArg_0 = settingsAdminAdsTestTargetingSwitch.isChecked();
            // Set value of settingsViewModel.adminAdsTestTargeting
            // is not null
            com.draberix.stol_mobile.viewmodel.SettingsViewModel viewModelAttrsettingsViewModelAdminAdsTestTargeting = mViewModel;
            if (viewModelAttrsettingsViewModelAdminAdsTestTargeting != null) {
                // read settingsViewModel.adminAdsTestTargeting
                androidx.databinding.ObservableBoolean viewModelAttrsettingsViewModelAdminAdsTestTargeting1 = viewModelAttrsettingsViewModelAdminAdsTestTargeting.adminAdsTestTargeting;
                // is not null
                if (viewModelAttrsettingsViewModelAdminAdsTestTargeting1 != null) {
                    // set value of:
                    // androidx.databinding.ObservableBoolean.set(boolean)
                    viewModelAttrsettingsViewModelAdminAdsTestTargeting1.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * Copies the test API switch's checked state into viewModel.adminTestApi, with the same null
     * skips.
     */
    private InverseBindingListener settingsAdminTestApiSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of settingsAdminTestApiSwitch.isChecked()
            //        is settingsAdminTestApiSwitch.setChecked((boolean) callbackArg_0)
            boolean callbackArg_0 = settingsAdminTestApiSwitch.isChecked();
            // Set value of settingsViewModel.adminTestApi
            // is not null
            com.draberix.stol_mobile.viewmodel.SettingsViewModel viewModelAttrsettingsViewModelAdminTestApi = mViewModel;
            if (viewModelAttrsettingsViewModelAdminTestApi != null) {
                // read settingsViewModel.adminTestApi
                androidx.databinding.ObservableBoolean viewModelAttrsettingsViewModelAdminTestApi1 = viewModelAttrsettingsViewModelAdminTestApi.adminTestApi;
                // is not null
                if (viewModelAttrsettingsViewModelAdminTestApi1 != null) {
                    // set value of:
                    // androidx.databinding.ObservableBoolean.set(boolean)
                    viewModelAttrsettingsViewModelAdminTestApi1.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * Copies the push notifications switch's checked state into the view model's ObservableBoolean
     * field named sharedPreferences.
     */
    private InverseBindingListener settingsPushNotificationsSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of settingsPushNotificationsSwitch.isChecked()
            //        is settingsPushNotificationsSwitch.setChecked((boolean) callbackArg_0)
            boolean callbackArg_0 = settingsPushNotificationsSwitch.isChecked();
            // Set value of settingsViewModel.sharedPreferences
            // is not null
            com.draberix.stol_mobile.viewmodel.SettingsViewModel viewModelAttrsettingsViewModelSharedPreferences = mViewModel;
            if (viewModelAttrsettingsViewModelSharedPreferences != null) {
                // read settingsViewModel.sharedPreferences
                androidx.databinding.ObservableBoolean viewModelAttrsettingsViewModelSharedPreferences1 = viewModelAttrsettingsViewModelSharedPreferences.sharedPreferences;
                // is not null
                if (viewModelAttrsettingsViewModelSharedPreferences1 != null) {
                    // set value of:
                    // androidx.databinding.ObservableBoolean.set(boolean)
                    viewModelAttrsettingsViewModelSharedPreferences1.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings walks the root and fills an array of 26 views, using sViewsWithIds for slots
     * 6–25 and layout tags for the rest.
     */
    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observable slots, matching localFieldId 0–4 in onFieldChange and
        // updateRegistration. Each slot is cast to the type of the matching base-class parameter,
        // so a mismatch fails here with ClassCastException.
        super(bindingComponent, root, 5
            , (com.warkiz.widget.IndicatorSeekBar) bindings[5]
            , (android.widget.Switch) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.Switch) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Switch) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Button) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.Button) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.Button) bindings[25]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.Switch) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Button) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tags mapBindings used to locate these views, now that each is held in
        // a field.
        this.mboundView0.setTag(null);
        this.settingFontSizeSeekbar.setTag(null);
        this.settingsAdminAdInspectorSwitch.setTag(null);
        this.settingsAdminAdsTestTargetingSwitch.setTag(null);
        this.settingsAdminTestApiSwitch.setTag(null);
        this.settingsPushNotificationsSwitch.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Schedules the first bind, which attaches the widget listeners and reads every
        // observable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, replacing the all-ones initial value. 0x40 alone is enough:
            // every read group and every view update in executeBindings includes 0x40 in its mask,
            // for example 0x40 & 0x61 = 0x40, so everything is refreshed.
            mDirtyFlags = 0x40L;
        }
        // Only schedules executeBindings; views are not updated inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still pending; this layout has no included child
            // bindings to ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.viewModel; every other id leaves state untouched and returns
        // false.
        boolean variableSet = true;
        // BR.viewModel is the generated id for the viewModel variable, the same id passed to
        // notifyPropertyChanged below; any other id is rejected and returns false.
        if (BR.viewModel == variableId) {
            // A non-null variable of another type throws ClassCastException here; null is accepted
            // and clears the model.
            setViewModel((com.draberix.stol_mobile.viewmodel.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.draberix.stol_mobile.viewmodel.SettingsViewModel Viewmodel) {
        // Bit 0x20 is part of every read mask (0x61, 0x62, 0x64, 0x68, 0x70). The next bind
        // therefore re-reads all five observables from the new model, and updateRegistration drops
        // the listeners on the old model's fields.
        this.mViewModel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Informs observers of this binding's bindable viewModel property before the views rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 adminTestApi, 1
        // fontSizeSetting, 2 adminAdsTestTargeting, 3 sharedPreferences, 4
        // adminAdInspectorIconTap. True requests a rebind, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAdminTestApi((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelFontSizeSetting((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelAdminAdsTestTargeting((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelSharedPreferences((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelAdminAdInspectorIconTap((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAdminTestApi(androidx.databinding.ObservableBoolean ViewModelAdminTestApi, int fieldId) {
        // Observable primitive wrappers report BR._all from set. Only that id marks bit 0x1; any
        // other fieldId is ignored and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFontSizeSetting(androidx.databinding.ObservableInt ViewModelFontSizeSetting, int fieldId) {
        // Same rule as the handler above, marking bit 0x2 for the font size value.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdminAdsTestTargeting(androidx.databinding.ObservableBoolean ViewModelAdminAdsTestTargeting, int fieldId) {
        // Same rule, marking bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSharedPreferences(androidx.databinding.ObservableBoolean ViewModelSharedPreferences, int fieldId) {
        // Same rule, marking bit 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdminAdInspectorIconTap(androidx.databinding.ObservableBoolean ViewModelAdminAdInspectorIconTap, int fieldId) {
        // Same rule, marking bit 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the mask under the lock. A change that arrives while views are
        // being set adds fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (false, 0) are what the views receive when the view model or an
        // observable is null.
        boolean viewmodelAdminTestApiGet = false;
        int viewmodelFontSizeSettingGet = 0;
        boolean viewmodelAdminAdsTestTargetingGet = false;
        boolean viewmodelSharedPreferencesGet = false;
        com.draberix.stol_mobile.viewmodel.SettingsViewModel viewmodel = mViewModel;
        boolean viewmodelAdminAdInspectorIconTapGet = false;

        // 0x7f covers all seven bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 = adminTestApi bit 0x1 + new model 0x20 + full bind 0x40. For example, after
            // setViewModel the mask is 0x20, and 0x20 & 0x61 = 0x20, so the field is re-read.
            if ((dirtyFlags & 0x61L) != 0) {
                androidx.databinding.ObservableBoolean viewmodelAdminTestApi = null;

                if (viewmodel != null) {
                    // read viewmodel.adminTestApi
                    viewmodelAdminTestApi = viewmodel.adminTestApi;
                }
                // Moves slot 0's listener to the current observable, or removes it when null, so
                // later sets reach onFieldChange case 0.
                updateRegistration(0, viewmodelAdminTestApi);


                if (viewmodelAdminTestApi != null) {
                    // read viewmodel.adminTestApi.get()
                    viewmodelAdminTestApiGet = viewmodelAdminTestApi.get();
                }
            }
            // 0x62 = fontSizeSetting bit 0x2 + 0x20 + 0x40.
            if ((dirtyFlags & 0x62L) != 0) {
                androidx.databinding.ObservableInt viewmodelFontSizeSetting = null;

                if (viewmodel != null) {
                    // read viewmodel.fontSizeSetting
                    viewmodelFontSizeSetting = viewmodel.fontSizeSetting;
                }
                // Slot 1 must match case 1 in onFieldChange, which casts the observable to
                // ObservableInt.
                updateRegistration(1, viewmodelFontSizeSetting);


                if (viewmodelFontSizeSetting != null) {
                    // read viewmodel.fontSizeSetting.get()
                    viewmodelFontSizeSettingGet = viewmodelFontSizeSetting.get();
                }
            }
            // 0x64 = adminAdsTestTargeting bit 0x4 + 0x20 + 0x40, registered in slot 2.
            if ((dirtyFlags & 0x64L) != 0) {
                androidx.databinding.ObservableBoolean viewmodelAdminAdsTestTargeting = null;

                if (viewmodel != null) {
                    // read viewmodel.adminAdsTestTargeting
                    viewmodelAdminAdsTestTargeting = viewmodel.adminAdsTestTargeting;
                }
                updateRegistration(2, viewmodelAdminAdsTestTargeting);


                if (viewmodelAdminAdsTestTargeting != null) {
                    // read viewmodel.adminAdsTestTargeting.get()
                    viewmodelAdminAdsTestTargetingGet = viewmodelAdminAdsTestTargeting.get();
                }
            }
            // 0x68 = sharedPreferences bit 0x8 + 0x20 + 0x40, registered in slot 3.
            if ((dirtyFlags & 0x68L) != 0) {
                androidx.databinding.ObservableBoolean viewmodelSharedPreferences = null;

                if (viewmodel != null) {
                    // read viewmodel.sharedPreferences
                    viewmodelSharedPreferences = viewmodel.sharedPreferences;
                }
                updateRegistration(3, viewmodelSharedPreferences);


                if (viewmodelSharedPreferences != null) {
                    // read viewmodel.sharedPreferences.get()
                    viewmodelSharedPreferencesGet = viewmodelSharedPreferences.get();
                }
            }
            // 0x70 = adminAdInspectorIconTap bit 0x10 + 0x20 + 0x40, registered in slot 4.
            if ((dirtyFlags & 0x70L) != 0) {
                androidx.databinding.ObservableBoolean viewmodelAdminAdInspectorIconTap = null;

                if (viewmodel != null) {
                    // read viewmodel.adminAdInspectorIconTap
                    viewmodelAdminAdInspectorIconTap = viewmodel.adminAdInspectorIconTap;
                }
                updateRegistration(4, viewmodelAdminAdInspectorIconTap);


                if (viewmodelAdminAdInspectorIconTap != null) {
                    // read viewmodel.adminAdInspectorIconTap.get()
                    viewmodelAdminAdInspectorIconTapGet = viewmodelAdminAdInspectorIconTap.get();
                }
            }
        }
        // Each view update uses the same mask as the read that produced its value, so a view is
        // only set from a value actually read in this pass.
        if ((dirtyFlags & 0x62L) != 0) {

            com.draberix.stol_mobile.view.adapters.BindingAdapters.setIsb_Setting(this.settingFontSizeSeekbar, viewmodelFontSizeSettingGet);
        }
        // Listeners are attached only on a full bind, never on ordinary changes, so they are not
        // re-added every pass.
        if ((dirtyFlags & 0x40L) != 0) {

            com.draberix.stol_mobile.view.adapters.BindingAdapters.setListeners(this.settingFontSizeSeekbar, settingFontSizeSeekbarisbSettingAttrChanged);
            // The null OnCheckedChangeListener leaves only the inverse listener on the switch,
            // which feeds user toggles back to the view model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.settingsAdminAdInspectorSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, settingsAdminAdInspectorSwitchandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.settingsAdminAdsTestTargetingSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, settingsAdminAdsTestTargetingSwitchandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.settingsAdminTestApiSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, settingsAdminTestApiSwitchandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.settingsPushNotificationsSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, settingsPushNotificationsSwitchandroidCheckedAttrChanged);
        }
        // A switch update from the model fires its checked-change listener, but
        // ObservableBoolean.set ignores an unchanged value, so no further rebind follows.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.settingsAdminAdInspectorSwitch, viewmodelAdminAdInspectorIconTapGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.settingsAdminAdsTestTargetingSwitch, viewmodelAdminAdsTestTargetingGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.settingsAdminTestApiSwitch, viewmodelAdminTestApiGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.settingsPushNotificationsSwitch, viewmodelSharedPreferencesGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.adminTestApi
        flag 1 (0x2L): viewmodel.fontSizeSetting
        flag 2 (0x4L): viewmodel.adminAdsTestTargeting
        flag 3 (0x8L): viewmodel.sharedPreferences
        flag 4 (0x10L): viewmodel.adminAdInspectorIconTap
        flag 5 (0x20L): viewmodel
        flag 6 (0x40L): null
    flag mapping end*/
}
