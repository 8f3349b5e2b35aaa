/*
 * Base class for data-binding activities that pair a layout with a view model. onCreate runs
 * dependency injection before super.onCreate, inflates the layout, binds the view model to the
 * layout variable, and then calls setupBindings so subclasses can wire their views. Lifecycle
 * callbacks are forwarded to the view model. While resumed, the activity registers itself as the
 * application's current activity, and clears that slot on pause or destroy only if it still holds
 * it. Rx subscriptions go into one CompositeDisposable that is cleared in onDestroy, and the
 * loading dialog is always created and cancelled on the UI thread.
 */
package com.draberix.stol_mobile.view.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.ColorRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.draberix.stol_mobile.StolApp;
import com.draberix.stol_mobile.utils.DialogUtils;
import com.draberix.stol_mobile.utils.LocaleHelper;
import com.draberix.stol_mobile.utils.NetworkUtils;
import com.draberix.stol_mobile.utils.RxUtils;
import com.draberix.stol_mobile.utils.ThreadUtils;
import com.draberix.stol_mobile.viewmodel.AbstractBaseViewModel;

import dagger.android.AndroidInjection;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class AbstractBaseActivity<T extends ViewDataBinding, V extends AbstractBaseViewModel> extends AppCompatActivity implements BaseView {
    /**
     * Holds the subscriptions that subclasses add; disposeDisposables calls clear(), which
     * disposes them but leaves the container usable for later adds.
     */
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * The dialog last returned by DialogUtils.showLoading; hideLoading cancels it if it is showing
     * and then resets it to null.
     */
    protected Dialog progressDialog;
    private T mViewDataBinding;
    /**
     * Caught once in performDataBinding from getViewModel(); other methods call getViewModel()
     * directly instead of reading this field.
     */
    private V mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection must run before data binding, because subclasses return an injected field from
        // getViewModel and binding needs it to be non-null.
        performDependencyInjection();
        super.onCreate(savedInstanceState);
        performDataBinding();

        ((StolApp) getApplicationContext()).setCurrentActivity(this);
        // onCreated runs before setActivityReference, so the view model's onCreated cannot use the
        // activity reference yet.
        getViewModel().onCreated();
        getViewModel().setActivityReference(this);
    }

    @Override
    protected void onDestroy() {
        // The view model is notified before subscriptions are disposed and the current-activity
        // slot is released.
        getViewModel().onDestroy();

        disposeDisposables();
        clearActivityReferences();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        ((StolApp) getApplicationContext()).setCurrentActivity(this);
        // The current activity is set again here because onPause cleared it.
        getViewModel().onViewAppear();

        super.onResume();
    }

    @Override
    protected void onPause() {
        getViewModel().onViewDisappear();

        // Between this pause and the next resume of any activity, the application's current
        // activity is null.
        clearActivityReferences();
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registration is paired with unregistration in onStop, so events arrive only while the
        // activity is started.
        EventBus.getDefault().register(this);
        getViewModel().onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
        getViewModel().onStop();
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped by LocaleHelper before any resources load, so this
        // activity's resources follow the locale it applies.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    public void hideKeyboard() {
        // The window token of the content root is used; the flag 0 hides the keyboard with no
        // extra condition.
        View view = this.findViewById(android.R.id.content);
        if (view != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (im != null) {
                im.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public T getViewDataBinding() {
        return mViewDataBinding;
    }

    public void performDependencyInjection() {
        AndroidInjection.inject(this);
    }

    /**
     * Metoda doda disposale v composite disposable.
     */
    protected void addCompositeDisposable(Disposable disposable) {
        if (compositeDisposable != null) {
            compositeDisposable.add(disposable);
        }
    }

    /***
     ** This is for binding disposables of databinding fields.
     *
     *                    O B S E R V A B L E S
     *
     ***/

    /**
     * Subscribes the action to the field and adds the resulting disposable.
     *
     * @param field  the field
     * @param action the action
     */
    protected <T> void addCompositeDisposable(ObservableField<T> field, Consumer<T> action) {
        // Subscribes through RxUtils.toObservableOnUI and stores the result, so the subscription
        // ends when onDestroy clears the composite.
        addCompositeDisposable(createCompositeDisposable(field, action));
    }

    protected void addCompositeDisposable(Disposable... disposable) {
        if (compositeDisposable != null) {
            // Adds every disposable at once; an empty array adds nothing.
            compositeDisposable.addAll(disposable);
        }
    }

    /**
     * Create composite disposable disposable.
     *
     * @param field  the field
     * @param action the action
     * @return the disposable
     */
    protected <T> Disposable createCompositeDisposable(ObservableField<T> field, Consumer<T> action) {
        return RxUtils.toObservableOnUI(field).subscribe(action);
    }

    protected void disposeDisposables() {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    /**
     * Gets color from resources.
     *
     * @param color the color
     * @return the color from resources
     */
    protected int getColorFromResources(@ColorRes int color)    {
        // With a null theme, the color is resolved without theme attributes.
        return ResourcesCompat.getColor(getResources(), color, null);
    }

    /**
     * The BR id of the layout variable that receives the view model.
     */
    public abstract int getBindingVariable();

    public abstract int getLayoutId();

    /**
     * Must return a non-null model once injection has run, because onCreate and every lifecycle
     * callback call it.
     */
    public abstract V getViewModel();

    /**
     * Hook run at the end of performDataBinding, after the model is bound and pending bindings
     * have executed, so overrides can read the binding's views.
     */
    protected void setupBindings() {
    }

    @Subscribe
    public void onEvent(final Object event) {
    }

    private void performDataBinding() {
        mViewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // A lifecycle owner lets LiveData used in the layout update only while this activity is
        // active.
        mViewDataBinding.setLifecycleOwner(this);
        mViewModel = mViewModel == null ? getViewModel() : mViewModel;
        mViewDataBinding.setVariable(getBindingVariable(), mViewModel);
        // Pending bindings are applied immediately, so views show the model's values before
        // setupBindings runs.
        mViewDataBinding.executePendingBindings();

        setupBindings();
    }

    private void clearActivityReferences() {
        Activity currActivity = ((StolApp) getApplicationContext()).getCurrentActivity();

        // Clears the slot only if this instance still holds it, so pausing one activity after
        // another has registered does not erase the newer one.
        if (this.equals(currActivity))
            ((StolApp) getApplicationContext()).setCurrentActivity(null);
    }

    @Override
    public boolean isNetworkConnected() {
        return NetworkUtils.isNetworkConnected(getApplicationContext());
    }

    @Override
    public void showLoading(String msg) {
        // The dialog is created on the UI thread; callers on other threads post the work, so
        // progressDialog is assigned only after that runnable runs.
        if (ThreadUtils.isUiThread()) {
            progressDialog = DialogUtils.showLoading(this, msg);
        } else {
            ThreadUtils.runOnUiThread(() -> {
                progressDialog = DialogUtils.showLoading(this, msg);
            });
        }
    }

    @Override
    public void showLoading() {
        if (ThreadUtils.isUiThread()) {
            progressDialog = DialogUtils.showLoading(this);
        } else {
            ThreadUtils.runOnUiThread(() -> {
                progressDialog = DialogUtils.showLoading(this);
            });
        }
    }

    @Override
    public void hideLoading() {
        // Cancels the dialog only if it is showing, but resets the reference in every case.
        if (ThreadUtils.isUiThread()) {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.cancel();
                }
            }
            progressDialog = null;
        } else {
            ThreadUtils.runOnUiThread(() -> {
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.cancel();
                    }
                }
                progressDialog = null;
            });
        }
    }

    @Override
    public void onUnknownError(final String message) {
        // Unknown errors, network errors and timeouts only dismiss the loading dialog;
        // onConnectionError does nothing here.
        hideLoading();
    }

    @Override
    public void onConnectionError() {
    }

    @Override
    public void onNetworkError() {
        hideLoading();
    }

    @Override
    public void onTimeout() {
        hideLoading();
    }
}
