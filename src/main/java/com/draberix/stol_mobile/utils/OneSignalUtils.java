/*
 * Records the user's push choice in OneSignal by opting the push subscription in or out and
 * tagging the user with it. notificationReceived is an observable slot: other code sets a
 * notification there, and data bindings that observe it are notified.
 */
package com.draberix.stol_mobile.utils;

import androidx.databinding.ObservableField;

import com.onesignal.OneSignal;
import com.onesignal.notifications.IDisplayableNotification;

public class OneSignalUtils {
    public static ObservableField<IDisplayableNotification> notificationReceived = new ObservableField<>();

    public static void setPushNotificationUserPreference(boolean subscribe) {
        if (subscribe) {
            OneSignal.getUser().getPushSubscription().optIn();
        } else {
            OneSignal.getUser().getPushSubscription().optOut();
        }
        // Both branches write the "subscription" tag as "yes" or "no", so the stored tag always
        // follows the latest choice.
        OneSignal.getUser().addTag("subscription", getOneSignalTagForSetting(subscribe));

        if (!subscribe) {
            // Opting out also clears the notifications already shown.
            OneSignal.getNotifications().clearAllNotifications();
        }
    }

    private static String getOneSignalTagForSetting(boolean subscribe) {
        return subscribe ? "yes" : "no";
    }

}
