package com.draberix.stol_mobile.datasources;

import android.webkit.WebView;

/**
 * The HTML tile on top of a special page: its markup and height, whether it has been loaded, and
 * the WebView that shows it.
 */
public class SpecialHtml {

    private int height;
    private String html;
    /**
     * Starts false and changes only through setLoaded; nothing here ties it to html or reference.
     */
    private boolean loaded;
    /**
     * Null until setReference is called; holds the view as long as this object lives.
     */
    private WebView reference;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public WebView getReference() {
        return reference;
    }

    public void setReference(WebView reference) {
        this.reference = reference;
    }
}
