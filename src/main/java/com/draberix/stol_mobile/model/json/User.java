/*
 * Gson data holder whose fields are filled only by deserialization, since there is no setter or
 * constructor, and are read through getters.
 */
package com.draberix.stol_mobile.model.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The signed-in user as answered by {version}/user; also stored in the preferences and handed to
 * the article page as JSON.
 */
public class User {

    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Boxed Boolean that stays null when the key is absent, so callers must check for null before
     * unboxing it.
     */
    @SerializedName("hasSubscription")
    @Expose
    private Boolean hasSubscription;
    @SerializedName("plusSubscriptionType")
    @Expose
    private String plusSubscriptionType;
    /**
     * bookmarks and roles are null, not empty, when their keys are missing from the JSON.
     */
    @SerializedName("bookmarks")
    @Expose
    private List<String> bookmarks;
    @SerializedName("communityOfResidence")
    @Expose
    private String communityOfResidence;
    @SerializedName("roles")
    @Expose
    private List<String> roles;

    public String getEmail() {
        return email;
    }

    public Boolean getHasSubscription() {
        return hasSubscription;
    }

    public String getPlusSubscriptionType() {
        return plusSubscriptionType;
    }

    public List<String> getBookmarks() {
        return bookmarks;
    }

    public String getCommunityOfResidence() {
        return communityOfResidence;
    }

    public List<String> getRoles() {
        return roles;
    }
}
