package com.draberix.stol_mobile.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.draberix.stol_mobile.utils.AnalyticsUtils;
import com.draberix.stol_mobile.utils.RxUtils;
import com.draberix.stol_mobile.viewmodel.BaseViewModel;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Base for data-bound fragments: T is the generated binding for getLayoutId(), V the view model
 * bound into it under getBindingVariable().
 */
public abstract class AbstractBaseFragment<T extends ViewDataBinding, V extends BaseViewModel> extends Fragment {
    /**
     * One container per fragment; it is cleared rather than disposed, so it takes new
     * subscriptions after the view is rebuilt.
     */
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Params handed in by the navigator or a pager adapter; they wait here until the view model
     * can take them.
     */
    protected Object params;
    /**
     * Screen name reported by trackView(); subclasses set it once they know it.
     */
    protected String trackingTitle;
    private T mViewDataBinding;

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs before onCreate, so subclasses may use their view model there.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to the container, because the fragment manager adds it itself.
        mViewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        mViewDataBinding.setLifecycleOwner(this);
        mViewDataBinding.setVariable(getBindingVariable(), getViewModel());
        // Binds at once so the view is filled before it is returned, instead of on the next frame.
        mViewDataBinding.executePendingBindings();

        // Runs each time a view is created, so it can run more than once for the same fragment.
        getViewModel().onCreated();
        getViewModel().setActivityReference(getActivity());
        return mViewDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupUI();
        setupBinding();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Params that no subclass took in onViewCreated go to the view model now, after
        // setupBinding has subscribed to its fields. Pages of a pager take theirs themselves: the
        // newsticker's in lateInit, once their view model is built.
        if (params != null && getParentFragment() == null) {
            passParamsToViewModel();
        }
        getViewModel().onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        getViewModel().onStop();
    }

    @Override
    public void onDestroyView() {
        // Subscriptions from setupBinding belong to this view. Clearing them stops updates to a
        // dead view, and setupBinding subscribes again for the next one.
        disposeDisposables();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (getViewModel() != null) {
            getViewModel().onDestroy();
        }
        // This second clear also releases anything that was added while no view existed.
        disposeDisposables();
        super.onDestroy();
    }

    /**
     * Stores the params; a fragment whose view already exists hands them straight to its view
     * model. Null params leave the view model's as they are.
     */
    public void setParams(Object params) {
        this.params = params;
        if (params != null && getView() != null && getViewModel() != null) {
            passParamsToViewModel();
        }
    }

    public void onViewAppear() {
        if (getViewModel() != null) {
            getViewModel().onViewAppear();
        }
    }

    public void onViewDisappear() {
        if (getViewModel() != null) {
            getViewModel().onViewDisappear();
        }
    }

    /**
     * Reports the screen under trackingTitle; nothing is sent while the title is unknown.
     */
    public void trackView() {
        if (trackingTitle != null) {
            // The simple class name is sent as the screen class.
            AnalyticsUtils.trackScreen(getActivity(), trackingTitle, getClass().getSimpleName());
        }
    }

    public T getViewDataBinding() {
        return mViewDataBinding;
    }

    public abstract V getViewModel();

    public abstract int getBindingVariable();

    public abstract int getLayoutId();

    public void setupUI() {
    }

    public void setupBinding() {
    }

    /**
     * Adds the disposables; they are released by disposeDisposables() in onDestroyView and onDestroy.
     */
    protected void addCompositeDisposable(Disposable... disposable) {
        compositeDisposable.addAll(disposable);
    }

    /**
     * Subscribes the action, run on the UI thread, to the field and adds the resulting disposable.
     */
    protected <X> void addCompositeDisposable(ObservableField<X> field, Consumer<X> action) {
        addCompositeDisposable(RxUtils.toObservableOnUI(field).subscribe(action));
    }

    protected void disposeDisposables() {
        // clear() keeps the container usable for later adds.
        compositeDisposable.clear();
    }

    private void passParamsToViewModel() {
        getViewModel().setParams(params);
        // Cleared after handing over, so onStart does not pass the same params a second time.
        params = null;
    }
}
