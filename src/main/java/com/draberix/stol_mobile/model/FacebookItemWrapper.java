/*
 * Returns a fixed social page URL and the matching page id for binding.
 */
package com.draberix.stol_mobile.model;

public class FacebookItemWrapper extends BaseModel {
    public String getFacebookUrl() {
        return "https://www.facebook.com/newsportal";
    }

    public String getFacebookId() {
        return "newsportal";
    }
}
