/*
 * Holds the app configuration that Gson parses: the feed sections, the general ad ids, a loadMore
 * flag, and hash and URL strings for React assets and the logo. Those strings are public fields
 * with no accessors.
 */
package com.draberix.stol_mobile.model.json.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Config {

    @Expose
    @SerializedName("feed")
    private List<FeedItem> feed;

    @Expose
    @SerializedName("general")
    private General general;

    /**
     * A primitive, so it reads false when the key is absent.
     */
    @Expose
    @SerializedName("loadMore")
    private boolean loadMore;

    public void setGeneral(General general) { this.general = general; }
    public General getGeneral() { return general; }

    public void setFeed(List<FeedItem> feed) { this.feed = feed; }
    public List<FeedItem> getFeed() { return feed; }

    public boolean isLoadMore() { return loadMore; }
    public void setLoadMore(boolean loadMore) { this.loadMore = loadMore; }

    @Expose
    @SerializedName("appReactArticleJsHash")
    public String appReactArticleJsHash;

    @Expose
    @SerializedName("appReactManifestJsHash")
    public String appReactManifestJsHash;

    @Expose
    @SerializedName("appReactVendorJsHash")
    public String appReactVendorJsHash;

    @Expose
    @SerializedName("appLogoHash")
    public String appLogoHash;

    @Expose
    @SerializedName("appReactUrlPrefix")
    public String appReactUrlPrefix;

    @Expose
    @SerializedName("appLogoUrl")
    public String appLogoUrl;
}
