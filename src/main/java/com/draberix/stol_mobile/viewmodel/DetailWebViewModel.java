package com.draberix.stol_mobile.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;
import com.draberix.stol_mobile.services.IContainer;
import com.draberix.stol_mobile.utils.MainUtils;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Article page state: the url to open, the http/https variants of it that count as valid, whether
 * the page can be shared, and the article the page was opened from.
 */
public class DetailWebViewModel extends BaseViewModel {

    //region Properties

    public ObservableField<String> navigationUrl = new ObservableField<>();

    /**
     * Stays false until a url is loaded.
     */
    public ObservableField<Boolean> sharingEnable = new ObservableField<>(false);

    public ObservableField<List<String>> validUrls = new ObservableField<>();

    /**
     * A url (String) or an ArticlePreviewItem
     */
    public ObservableField<Object> params = new ObservableField<>();

    //endregion Properties

    public DetailWebViewModel(Context context, IContainer container) {
        super(context, container);
    }

    @Override
    public void setParams(Object params) {
        super.setParams(params);
        // Kept even when no url is found, so getJson still sees the ArticlePreviewItem.
        this.params.set(params);

        String url = null;
        if (params instanceof String) {
            url = (String) params;
        } else if (params instanceof ArticlePreviewItem) {
            url = ((ArticlePreviewItem) params).getFullUrl();
        }
        // A null or empty url loads nothing, and navigationUrl keeps its last value.
        if (!TextUtils.isEmpty(url)) {
            loadUrl(url);
        }
    }

    /**
     * The preview of the opened article as JSON, the state the page's scripts start from; null
     * when the page was opened by url.
     */
    public String getJson() {
        Object item = params.get();
        if (item instanceof ArticlePreviewItem) {
            // Only fields marked @Expose go into the JSON.
            return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(item);
        }
        return null;
    }

    //region Url and network management

    public void loadUrl(String url) {
        if (isNetworkConnected()) {
            // validUrls and sharing are set before the url, so observers of the url see them.
            validUrls.set(buildValidUrls(url));
            sharingEnable.set(MainUtils.isUrlArticle(url));
            navigationUrl.set(url);
        } else {
            // Offline, none of the three fields change, and the error goes to the screen in front.
            onNetworkError();
        }
    }

    private List<String> buildValidUrls(String url) {
        List<String> urls = new ArrayList<>();
        urls.add(url);
        // The scheme is checked case-insensitively. An https url gets its http twin in the else
        // branch.
        if (url.toLowerCase().startsWith("http://")) {
            urls.add(url.replace("http://", "https://"));
        } else {
            urls.add(url.replace("https://", "http://"));
        }
        return urls;
    }
    //endregion Url and network management
}
