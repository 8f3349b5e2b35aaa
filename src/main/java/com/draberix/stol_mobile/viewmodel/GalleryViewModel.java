package com.draberix.stol_mobile.viewmodel;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.draberix.stol_mobile.model.json.gallery.GalleryContainer;
import com.draberix.stol_mobile.services.IContainer;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * View model for GalleryActivity: a gallery loaded by its slug, or a single image.
 */
public class GalleryViewModel extends BaseViewModel {

    public ObservableField<GalleryContainer> gallery = new ObservableField<>();

    public GalleryViewModel(Context context, IContainer container) {
        super(context, container);
    }

    /**
     * With a copyright (ACTION_OPEN_SINGLE_IMAGE), urlBase is the url of a single image;
     * without, the slug of a gallery, loaded from the API.
     */
    public void getGallery(String urlBase, String copyright) {
        if (copyright != null) {
            gallery.set(new GalleryContainer(urlBase, copyright));
        } else if (isNetworkConnected()) {
            addCompositeDisposable(getApiService().gallery(urlBase).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    gallery::set,
                    throwable -> onUnknownError(throwable.getMessage())));
        } else {
            onNetworkError();
        }
    }
}
