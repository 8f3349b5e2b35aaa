/*
 * DataSearch is a Gson-mapped search result: the matching entries together with the search term
 * and ordering that produced them. Unlike SearchEntry, it is a plain holder with no change
 * notification, so bound views do not see updates made through its setters.
 */
package com.draberix.stol_mobile.model.json.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataSearch {

    @SerializedName("searchEntries")
    @Expose
    private List<SearchEntry> searchEntries;

    @SerializedName("searchTerm")
    @Expose
    public String searchTerm;

    @SerializedName("orderby")
    @Expose
    public String orderby;

    /**
     * May return null when the JSON has no "searchEntries" key.
     */
    public List<SearchEntry> getSearchEntries() {
        return searchEntries;
    }

    public void setSearchEntries(List<SearchEntry> searchEntries) {
        this.searchEntries = searchEntries;
    }

    public String getSearchTerm() {
        return searchTerm;
    }

    public void setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
    }

    public String getOrderby() {
        return orderby;
    }

    public void setOrderby(String orderby) {
        this.orderby = orderby;
    }
}
