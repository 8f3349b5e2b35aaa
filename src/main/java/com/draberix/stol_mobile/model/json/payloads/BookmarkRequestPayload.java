package com.draberix.stol_mobile.model.json.payloads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of user/bookmarks/add and user/bookmarks/delete: the article's path.
 */
public class BookmarkRequestPayload {

    /**
     * The server reads the key "uuid"; the field may be renamed, the key not.
     */
    @SerializedName("uuid")
    @Expose
    private String uuid;

    public BookmarkRequestPayload(String uuid) {
        this.uuid = uuid;
    }
}
