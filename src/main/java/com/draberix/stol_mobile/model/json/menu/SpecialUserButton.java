/*
 * SpecialUserButton models a menu button with an icon resource id, display name, URL, type and app
 * URL, all fixed at construction. The type and appUrl fields can hold an alternative in-app target
 * alongside the plain URL. buildImageUserButtonList returns an empty list whatever the given
 * Context.
 */
package com.draberix.stol_mobile.model.json.menu;

import android.content.Context;

import com.draberix.stol_mobile.model.BaseModel;
import com.draberix.stol_mobile.model.NamedModel;

import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

public class SpecialUserButton extends BaseModel implements NamedModel {
    private final int icon;
    private final String name;
    private final String url;
    private long objectUid;
    private String type;
    private String appUrl;

    public SpecialUserButton(int icon, String name, String type, String appUrl, String url) {
        this.icon = icon;
        this.name = name;
        this.type = type;
        this.appUrl = appUrl;
        this.url = url;
        // The id is the hashCode of a fresh random UUID string, so equal arguments still yield
        // different ids.
        objectUid = UUID.randomUUID().toString().hashCode();
    }

    public static List<SpecialUserButton> buildImageUserButtonList(Context context) {
        // Always returns a new empty, mutable LinkedList and never reads the context.
        return new LinkedList<>();
    }

    public String getAppUrl() {
        return appUrl;
    }

    public final int getIcon() {
        return icon;
    }

    @Override
    public final String getName() {
        return name;
    }

    public final String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    @Override
    public long getObjectUid() {
        return objectUid;
    }


}
