/*
 * Exposes persisted user and admin settings as bindable observables and writes every change back.
 * The constructor copies the values from the cache service. setupBindingChains then subscribes to
 * each observable and saves its value to the cache; for the push toggle it also updates the
 * OneSignal preference. openPrefilledEmail builds a support email whose body ends with diagnostic
 * data from getAppSupportData and getAppVersion, and shows it through a chooser.
 */
package com.draberix.stol_mobile.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.util.Pair;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.services.IContainer;
import com.draberix.stol_mobile.utils.OneSignalUtils;
import com.draberix.stol_mobile.utils.RxUtils;
import com.onesignal.OneSignal;

public class SettingsViewModel extends BaseViewModel {

    //region Properties

    public ObservableBoolean sharedPreferences = new ObservableBoolean(false);
    /**
     * Holds the push notifications flag: loaded from isPushNotificationsEnabled and saved through
     * setPushNotificationsEnabled in setupBindingChains.
     */
    public ObservableBoolean adminAdsTestTargeting = new ObservableBoolean(false);
    public ObservableBoolean adminAdInspectorIconTap = new ObservableBoolean(false);
    public ObservableBoolean adminTestApi = new ObservableBoolean(false);

    /**
     * Font size value as stored by the cache service; stays 0 when there is no cache service.
     */
    public ObservableInt fontSizeSetting = new ObservableInt(0);

    //endregion Properties

    //region Lifecycle
    public SettingsViewModel(Context context, IContainer container) {
        super(context, container);

        // Without a cache service every field keeps its default of false or 0.
        if (getCacheService() != null) {
            // Setup persistence from cache service.
            this.sharedPreferences.set(getCacheService().isPushNotificationsEnabled());
            this.adminAdsTestTargeting.set(getCacheService().isAdminAdsTestTargetingEnabled());
            this.adminAdInspectorIconTap.set(getCacheService().isAdminAdInspectorIconTapEnabled());
            this.adminTestApi.set(getCacheService().isAdminTestApiEnabled());
            this.fontSizeSetting.set(getCacheService().getFontSizeSetting());
        }

    }
    //endregion Lifecycle

    //region Binding chains
    @Override
    public void setupBindingChains() {
        super.setupBindingChains();

        // Observe notifications preference changes, if toggled.
        // Enable or disable OneSignal notifications for this user.
        addCompositeDisposable(RxUtils.toObservable(this.sharedPreferences).subscribe(notificationsActive -> {
            Log.v("setPushNotificationsEnabled", "setPushNotificationsEnabled = " + notificationsActive);

            // The OneSignal preference below is updated even when there is no cache service to
            // persist the choice.
            if (getCacheService() != null) {
                getCacheService().setPushNotificationsEnabled(notificationsActive);
            }
            OneSignalUtils.setPushNotificationUserPreference(notificationsActive);
        }));

        // Save Ad Inspector key tap activation settings.
        addCompositeDisposable(RxUtils.toObservable(this.adminAdInspectorIconTap).subscribe(adInspectorActive -> {
            if (getCacheService() != null) {
                getCacheService().setAdminAdInspectorIconTapEnabled(adInspectorActive);
            }
        }));

        // Save Ad targeting with test devices settings.
        addCompositeDisposable(RxUtils.toObservable(this.adminAdsTestTargeting).subscribe(adTargetingActive -> {
            if (getCacheService() != null) {
                getCacheService().setAdminAdsTestTargetingEnabled(adTargetingActive);
            }
        }));

        // Save test API settings.
        addCompositeDisposable(RxUtils.toObservable(this.adminTestApi).subscribe(testApiActive -> {
            if (getCacheService() != null) {
                getCacheService().setAdminTestApiEnabled(testApiActive);
            }
        }));

        // Save Article font size settings.
        addCompositeDisposable(RxUtils.toObservable(this.fontSizeSetting).subscribe(fontSize -> {
            if (getCacheService() != null) {
                getCacheService().setFontSizeSetting(fontSize);
            }
        }));
    }

    //endregion Binding chains

    //region Helper methods.

    public void openPrefilledEmail() {
        if (getActivityReference() != null) {

            // ACTION_SENDTO with a mailto uri limits the handlers to apps that send messages to
            // that recipient.
            Intent intent = new Intent(android.content.Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:support@newsapp.example"));

            String subject = "Android " + getString(R.string.settings_contacts_email_subject);
            intent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
            // Five blank lines leave room for the user to write above the separator line, with the
            // diagnostics placed below it.
            String textContent = "\n\n\n\n\n";
            textContent += "--------- " + getString(R.string.settings_contacts_email_write_above) + "\n";
            textContent += getAppSupportData();
            intent.putExtra(android.content.Intent.EXTRA_TEXT, textContent);

            // The chooser lets the user pick the app each time instead of going straight to a
            // default handler.
            getActivityReference().startActivity(Intent.createChooser(intent, getString(R.string.settings_contacts_email_activity_title)));
        }
    }

    /**
     * Writes straight to the cache without updating fontSizeSetting, so views bound to that field
     * keep the old value until it is set.
     */
    public void setFontSizeSetting(int fontSize) {
        if (getCacheService() != null) {
            getCacheService().setFontSizeSetting(fontSize);
        }
    }

    private String getAppSupportData() {
        // Called only from openPrefilledEmail; without a cache service the push fields stay
        // empty.
        Pair<String, String> pushTokenAndUserId = getCacheService() != null
                ? getCacheService().getPushUserIdAndRegistrationId() : null;

        // The pair's first value is reported as the push token and its second as the user id; both
        // are empty strings when there is no cached data.
        String pushToken = pushTokenAndUserId != null ? pushTokenAndUserId.first : "";
        String userId = pushTokenAndUserId != null ? pushTokenAndUserId.second : "";
        String userIdXY = "";
        String apiLevel = "" + Build.VERSION.SDK_INT;
        String tokenXY = "";
        // Any exception from the OneSignal user or subscription lookup is printed and leaves both
        // values empty, so the email still opens.
        try {
            userIdXY = OneSignal.getUser().getPushSubscription().getId();
            tokenXY = OneSignal.getUser().getPushSubscription().getToken();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String textContent = "";

        textContent += "Android-Build: " + apiLevel + "\n";
        textContent += "App-Version: " + getAppVersion() + "\n";
        textContent += "Push-Token: " + pushToken + "\n";
        textContent += "User-ID: " + userId + "\n";

        // The part after this separator holds the live OneSignal subscription id and token, while
        // the part above holds the cached ones.
        textContent += "\n===\n\n";

        textContent += "Push-Token: " + tokenXY + "\n";
        textContent += "User-ID" + userIdXY;

        return textContent;
    }

    /**
     * For versionName "2.1" and versionCode 45 this returns "2.1 (45)"; "--" means the package
     * lookup failed and "---" that there is no context.
     */
    public String getAppVersion() {
        if (getContext() != null) {
            try {
                PackageInfo packageInfo = getContext().getPackageManager().getPackageInfo(
                        getContext().getPackageName(), 0);

                String version = packageInfo.versionName;
                String code = "" + packageInfo.versionCode;

                return "" + version + " (" + code + ")";

            } catch (PackageManager.NameNotFoundException e) {
                return "--";
            }
        } else {
            return "---";
        }
    }
    //endregion Helper methods.
}
