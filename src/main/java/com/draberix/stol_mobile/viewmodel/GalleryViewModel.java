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
     * With a copyright (ACTION_OPEN_SINGLE_IMAGE), urlBase is the url of a single image, whose
     * caption the article page has already joined ("description - Foto: copyright"): it is kept
     * as the image's description. Without, urlBase is the slug of a gallery, loaded from the API.
     */
    public void getGallery(String urlBase, String copyright) {
        if (copyright != null) {
            GalleryContainer single = new GalleryContainer(urlBase, null);
            // Reads the first image of the container just built from urlBase and gives it the
            // joined caption.
            single.getData().getUselessContainer().getImages().get(0).setDescription(copyright);
            gallery.set(single);
        } else if (isNetworkConnected()) {
            // The gallery is set on the main thread for the views bound to it. Errors go to the
            // screen in front with the throwable's message.
            addCompositeDisposable(getApiService().gallery(urlBase).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    gallery::set,
                    throwable -> onUnknownError(throwable.getMessage())));
        } else {
            onNetworkError();
        }
    }
}
