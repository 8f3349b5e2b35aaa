package com.draberix.stol_mobile.viewmodel;

import android.content.Context;

import com.draberix.stol_mobile.services.IContainer;

/**
 * View model for SplashScreenActivity, which holds no state of its own.
 */
public class SplashScreenViewModel extends BaseViewModel {

    /**
     * Adds nothing to BaseViewModel; the splash screen uses only its services and lifecycle.
     */
    public SplashScreenViewModel(Context context, IContainer container) {
        super(context, container);
    }
}
