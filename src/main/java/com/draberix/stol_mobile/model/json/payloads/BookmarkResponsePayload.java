package com.draberix.stol_mobile.model.json.payloads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's bookmarks after an add or delete.
 */
public class BookmarkResponsePayload {

    /**
     * Gson leaves this null when the answer has no bookmarks key.
     */
    @SerializedName("bookmarks")
    @Expose
    private List<String> bookmarks;

    public List<String> getBookmarks() {
        return bookmarks;
    }
}
