package com.draberix.stol_mobile.view.activities;

import android.os.Bundle;

import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.databinding.ActivitySplashscreenBinding;
import com.draberix.stol_mobile.viewmodel.SplashScreenViewModel;

import javax.inject.Inject;

/**
 * The launcher: shows the splash layout and hands over to MainNavigationActivity, passing on the
 * extras it was started with (a push notification's payload, for example).
 */
public class SplashScreenActivity extends AbstractBaseActivity<ActivitySplashscreenBinding, SplashScreenViewModel> {

    @Inject
    SplashScreenViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The navigator finishes this activity, so back never returns to the splash.
        getViewModel().getActivityNavigator().openActivity(this, MainNavigationActivity.class, getIntent().getExtras());
    }

    @Override
    public int getBindingVariable() {
        // The view model is bound into the splash layout under this variable.
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splashscreen;
    }

    @Override
    public SplashScreenViewModel getViewModel() {
        return viewModel;
    }
}
