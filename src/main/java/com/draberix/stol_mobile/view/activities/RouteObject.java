/*
 * Reads a menu item once, in its constructor, into a route and the strings the target screen
 * needs, and afterwards only exposes them through getters. The concrete class of the item picks
 * which fields are read; for every class except Footer, the "type" string is then mapped to a
 * route by routeFor.
 */
package com.draberix.stol_mobile.view.activities;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.model.json.menu.Footer;
import com.draberix.stol_mobile.model.json.menu.More;
import com.draberix.stol_mobile.model.json.menu.Side;
import com.draberix.stol_mobile.model.json.menu.SpecialUserButton;
import com.draberix.stol_mobile.model.json.menu.Sub;
import com.draberix.stol_mobile.services.api.IApiService;

/**
 * Where a drawer item leads, read from its menu fields: the "type" picks the screen, "url" is the
 * API feed path (e.g. "/rubrik/sport") and "appUrl" the web page. A category opens with tabs when
 * the section has categoryFilter or the entry a "filter" ("local"/"global"). Footers open the
 * settings, a page of this site in the app, or any other page outside.
 */
public class RouteObject {

    public enum Route {
        HOME_FEED_FRAGMENT, WEB_FRAGMENT, WEB_WEATHER, AROUND_ME, BOOKMARKS, WEB_EXTERNAL,
        NEWSTICKER_FRAGMENT, VIDEOS_FRAGMENT, SINGLE_CATEGORY_FRAGMENT, CATEGORY_FRAGMENT,
        NOTIFICATIONS_FRAGMENT, ONTOUR_FRAGMENT, LOGIN, SETTINGS
    }

    /**
     * Null when the item's class is unhandled, its type is missing or unknown, or a non-settings
     * footer has no url; callers must handle a null route.
     */
    private Route route;
    private String url;
    private String appUrl;
    private String type;
    private String subData;
    private String categoryName;
    private String subCategoryName;
    private String selectedFilter;

    /**
     * Footers return before routeFor, because they carry no type: their route comes only from the
     * settings scope or the url's host. An object of any other class returns with every field
     * null.
     */
    public RouteObject(Object menuItem) {
        boolean withTabs = false;
        if (menuItem instanceof Footer) {
            Footer footer = (Footer) menuItem;
            url = footer.getUrl();
            // Footers have one link, so the web page and the feed path are the same url.
            appUrl = footer.getUrl();
            subCategoryName = footer.getName();
            // Compares the footer's scope to a string resource id, not to text.
            if (footer.getScope() == R.string.menu_item_settings) {
                route = Route.SETTINGS;
            } else if (url != null) {
                route = IApiService.isSameHost(url) ? Route.WEB_FRAGMENT : Route.WEB_EXTERNAL;
            }
            return;
        } else if (menuItem instanceof SpecialUserButton) {
            SpecialUserButton button = (SpecialUserButton) menuItem;
            read(button.getType(), button.getUrl(), button.getAppUrl(), button.getName());
        } else if (menuItem instanceof Side) {
            Side side = (Side) menuItem;
            read(side.getType(), side.getUrl(), side.getAppUrl(), side.getName());
        } else if (menuItem instanceof More) {
            More more = (More) menuItem;
            read(more.getType(), more.getUrl(), more.getAppUrl(), more.getName());
            // A More entry is itself the category, so its own name serves as the category; only
            // its categoryFilter flag decides whether tabs are shown.
            categoryName = more.getName();
            withTabs = Boolean.TRUE.equals(more.getCategoryFilter());
        } else if (menuItem instanceof Sub) {
            Sub sub = (Sub) menuItem;
            read(sub.getType(), sub.getUrl(), sub.getAppUrl(), sub.getName());
            // A Sub belongs to its owner's category. If it has a filter, for example "local", the
            // tabbed screen opens with that filter selected.
            categoryName = sub.getOwnerName();
            selectedFilter = sub.getFilter();
            withTabs = selectedFilter != null;
        } else {
            return;
        }
        route = routeFor(type, withTabs);
    }

    /**
     * The name goes into both subCategoryName and subData.
     */
    private void read(String type, String url, String appUrl, String name) {
        this.type = type;
        this.url = url;
        this.appUrl = appUrl;
        this.subCategoryName = name;
        this.subData = name;
    }

    /**
     * Matching is exact and case-sensitive, so "Category" gives null. For example, "category" with
     * withTabs false gives SINGLE_CATEGORY_FRAGMENT, while "district", "tag" and "special" always
     * give the single-category screen.
     */
    private static Route routeFor(String type, boolean withTabs) {
        // Needed because a switch on a null String throws NullPointerException.
        if (type == null) {
            return null;
        }
        switch (type) {
            case "home":
                return Route.HOME_FEED_FRAGMENT;
            case "newsticker":
                return Route.NEWSTICKER_FRAGMENT;
            case "aroundme":
                return Route.AROUND_ME;
            case "weather":
                return Route.WEB_WEATHER;
            case "bookmarks":
                return Route.BOOKMARKS;
            case "notifications":
                return Route.NOTIFICATIONS_FRAGMENT;
            case "videos":
                return Route.VIDEOS_FRAGMENT;
            case "ontour":
                return Route.ONTOUR_FRAGMENT;
            case "category":
                return withTabs ? Route.CATEGORY_FRAGMENT : Route.SINGLE_CATEGORY_FRAGMENT;
            case "district":
            case "tag":
            case "special":
                return Route.SINGLE_CATEGORY_FRAGMENT;
            case "web":
                return Route.WEB_FRAGMENT;
            case "external":
                return Route.WEB_EXTERNAL;
            case "login":
                return Route.LOGIN;
            case "settings":
                return Route.SETTINGS;
            default:
                return null;
        }
    }

    public Route getRoute() {
        return route;
    }

    public String getUrl() {
        return url;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getType() {
        return type;
    }

    public String getSubData() {
        return subData;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public String getSelectedFilter() {
        return selectedFilter;
    }
}
