/*
 * Shows an error screen whose reload button sends an app-local broadcast asking to reload. The
 * broadcast carries the previous fragment's tag and the permission-required value, both read from
 * the injected view model, so the receiver knows what to restore.
 */
package com.draberix.stol_mobile.view.fragments;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jakewharton.rxbinding2.view.RxView;
import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.databinding.FragmentErrorBinding;
import com.draberix.stol_mobile.viewmodel.ErrorViewModel;

import javax.inject.Inject;

public class ErrorFragment extends AbstractBaseFragment<FragmentErrorBinding, ErrorViewModel>{

    @Inject
    ErrorViewModel viewModel;

    @Override
    public void setupBinding() {
        super.setupBinding();

        // Each click builds a new intent, so the extras hold the view model's values at click
        // time, not at setup time.
        RxView.clicks(getViewDataBinding().btnReload)
                .subscribe(v -> {
                    final Intent intent = new Intent("com.draberix.stol.ACTION_RELOAD_FROM_ERROR");
                    intent.putExtra("com.draberix.stol.DATA_PREVIOUS_FRAGMENT_TAG", viewModel.fragmentTag.get());
                    intent.putExtra("com.draberix.stol.DATA_PERMISSION_REQUIRED_TAG", viewModel.permissionRequired.get());
                    // LocalBroadcastManager delivers only to receivers registered in this app's
                    // process.
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                });

    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_error;
    }

    @Override
    public ErrorViewModel getViewModel() {
        return viewModel;
    }

}
