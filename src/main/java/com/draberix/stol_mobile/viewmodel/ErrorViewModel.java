/*
 * Holds what the error screen shows. setParams copies an ErrorViewModelParams into three
 * observable fields. Until a matching params arrives, errorMessage and fragmentTag stay null and
 * permissionRequired stays false.
 */
package com.draberix.stol_mobile.viewmodel;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.draberix.stol_mobile.services.IContainer;

/**
 * View model for ErrorFragment: the message shown, and what a retry needs (the tag of the
 * fragment that failed, and whether a permission was missing).
 */
public class ErrorViewModel extends BaseViewModel {

    public ObservableField<String> errorMessage = new ObservableField<>();
    public ObservableField<String> fragmentTag = new ObservableField<>();
    /**
     * Starts as false rather than null, so reading it before setParams still gives a definite
     * answer.
     */
    public ObservableField<Boolean> permissionRequired = new ObservableField<>(false);

    public ErrorViewModel(Context context, IContainer container) {
        super(context, container);
    }

    @Override
    public void setParams(Object params) {
        super.setParams(params);

        // A null params or one of another type fails this check and changes nothing. Each matching
        // call overwrites all three fields together, so they always describe the same error.
        if (params instanceof ErrorViewModelParams) {
            ErrorViewModelParams errorViewModelParams = (ErrorViewModelParams) params;

            this.errorMessage.set(errorViewModelParams.getMessage());
            this.fragmentTag.set(errorViewModelParams.getFragmentTag());
            this.permissionRequired.set(errorViewModelParams.isPermissionRequired());
        }
    }

    /**
     * Params for ErrorViewModel
     */
    public static class ErrorViewModelParams {

        private String message;
        private String fragmentTag;
        /**
         * Being a primitive, it always carries true or false, so permissionRequired is never set
         * to null through these params.
         */
        private boolean permissionRequired;

        public ErrorViewModelParams(String message, String fragmentTag, boolean permissionRequired) {
            this.message = message;
            this.fragmentTag = fragmentTag;
            this.permissionRequired = permissionRequired;
        }

        public String getMessage() {
            return message;
        }

        public String getFragmentTag() {
            return fragmentTag;
        }

        public boolean isPermissionRequired() {
            return permissionRequired;
        }
    }
}
