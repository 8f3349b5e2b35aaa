package com.draberix.stol_mobile.viewmodel;

import android.app.Activity;

import androidx.lifecycle.ViewModel;

/**
 * Lifecycle hooks a screen calls on its view model, in the order of the screen's own lifecycle.
 * onDestroy ends the view model, as onCleared does under a ViewModelStore.
 */
public abstract class AbstractBaseViewModel extends ViewModel {

    public void onCreated() {
    }

    public void onStart() {
    }

    public void onViewAppear() {
    }

    public void onViewDisappear() {
    }

    public void onStop() {
    }

    /**
     * Cleanup that subclasses put in onCleared is reached here when the screen is destroyed.
     */
    public void onDestroy() {
        onCleared();
    }

    /**
     * Each screen hands its activity to its view model.
     */
    public abstract void setActivityReference(Activity activity);
}
