package com.draberix.stol_mobile.viewmodel;

import android.app.Activity;
import android.content.Context;

import androidx.databinding.ObservableField;

import com.draberix.stol_mobile.model.json.menu.Menu;
import com.draberix.stol_mobile.services.IContainer;
import com.draberix.stol_mobile.utils.OneSignalUtils;
import com.draberix.stol_mobile.utils.RxUtils;
import com.onesignal.notifications.IDisplayableNotification;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Provides data and communication with server for MainNavigationView
 */
public class MainNavigationViewModel extends BaseViewModel {

    //region Observable Fields

    /**
     * When is not empty, it means, that new push has been received
     */
    public ObservableField<IDisplayableNotification> notificationReceived = new ObservableField<>();

    /**
     * Menu containing inner shortcuts and categories
     */
    public ObservableField<Menu> menu = new ObservableField<>();

    //endregion

    /**
     * Constructor
     *
     * @param context, which is required by ViewModel instance
     */
    public MainNavigationViewModel(Context context, IContainer container) {
        super(context, container);

        // The subscription is created in the constructor and held in the composite disposable, so
        // pushes are seen for the view model's whole lifetime.
        this.addCompositeDisposable(RxUtils.toObservableOnUI(OneSignalUtils.notificationReceived).subscribe(iDisplayableNotification -> {
            this.notificationReceived.set(iDisplayableNotification);
        }));
    }

    /**
     * Reloads the menu.
     */
    public void refreshMenu() {
        this.getMenu();
    }

    /**
     * Saves push user id and registration id to use by API
     *
     * @param pushUserId       push user id
     * @param registrationToken registration id
     */
    public void savePushData(String pushUserId, String registrationToken) {
        // Push data is dropped silently when no cache service is available.
        if (this.getCacheService() != null) {
            this.getCacheService().setPushUserIdAndRegistrationId(pushUserId, registrationToken);
        }
    }

    /**
     * Both the failed request and the offline case use the same order: cached menu, then fallback
     * menu, then an error.
     */
    private void getMenu() {
        if (this.isNetworkConnected()) {
            this.addCompositeDisposable(this.getApiService().getMenu().observeOn(AndroidSchedulers.mainThread()).subscribe(menu -> {
                this.menu.set(menu);

                // A fresh menu is cached so it can be used when offline or when a later request
                // fails.
                this.getCacheService().setMenu(menu);
            }, throwable -> {
                Menu menu = this.getCacheService().getMenu();
                if(menu != null) {
                    this.menu.set(menu);
                } else  {
                    Menu fallbackMenu = this.getCacheService().getFallbackMenu();
                    if(fallbackMenu != null) {
                        this.menu.set(fallbackMenu);
                    } else {
                        onUnknownError(throwable.getMessage());
                    }
                }
            }));
        } else {
            Menu menu = this.getCacheService().getMenu();
            if(menu != null) {
                this.menu.set(menu);
            } else  {
                Menu fallbackMenu = this.getCacheService().getFallbackMenu();
                if(fallbackMenu != null) {
                    this.menu.set(fallbackMenu);
                } else {
                    onNetworkError();
                }
            }
        }
    }

    /**
     * Loads the menu once the activity reference is set.
     */
    @Override
    public void setActivityReference(Activity activity) {
        super.setActivityReference(activity);

        // The menu is loaded every time an activity reference is set, not only once.
        this.getMenu();
    }
}
