package com.draberix.stol_mobile.utils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Turns data-binding observables into Rx streams of their changes: a value set before the
 * subscription is not emitted (toObservableOnUIWithCurrent starts with it). Null values are
 * skipped, as RxJava allows none.
 */
public class RxUtils {

    public static <T> Observable<T> toObservable(@NonNull final ObservableField<T> field) {
        return observe(field, field::get, false);
    }

    /**
     * Boxed values of the primitive field; unlike ObservableField these never hold null.
     */
    public static Observable<Boolean> toObservable(@NonNull final ObservableBoolean field) {
        return observe(field, field::get, false);
    }

    public static Observable<Integer> toObservable(@NonNull final ObservableInt field) {
        return observe(field, field::get, false);
    }

    private interface Value<T> {
        T get();
    }

    /**
     * When current is true the value held at subscription is emitted first, then each later
     * change.
     */
    private static <T> Observable<T> observe(final androidx.databinding.Observable field, final Value<T> value, final boolean current) {
        return Observable.create(emitter -> {
            T initial = value.get();
            if (current && initial != null) {
                emitter.onNext(initial);
            }
            final androidx.databinding.Observable.OnPropertyChangedCallback callback = new androidx.databinding.Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(androidx.databinding.Observable observable, int propertyId) {
                    // Reads the field again instead of using propertyId, so any change
                    // notification emits the latest value.
                    T changed = value.get();
                    if (changed != null) {
                        emitter.onNext(changed);
                    }
                }
            };
            field.addOnPropertyChangedCallback(callback);
            // On dispose the callback is removed, so the field stops holding the callback and the
            // emitter.
            emitter.setCancellable(() -> field.removeOnPropertyChangedCallback(callback));
        });
    }

    /**
     * As toObservable, with the values delivered on the main thread.
     */
    public static <T> Observable<T> toObservableOnUI(@NonNull final ObservableField<T> field) {
        return toObservable(field).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * As toObservableOnUI, starting with the field's value at subscription, if any: for a view that
     * is built again (back to its fragment) after the field was set.
     */
    public static <T> Observable<T> toObservableOnUIWithCurrent(@NonNull final ObservableField<T> field) {
        // The first value is read on the subscribing thread but is still delivered on the main
        // thread.
        return observe(field, field::get, true).observeOn(AndroidSchedulers.mainThread());
    }
}
