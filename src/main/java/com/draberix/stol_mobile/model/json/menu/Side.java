/*
 * Gson-parsed drawer entry that also serves as a NamedModel. name is bindable, the icon's drawable
 * id is resolved lazily on first read, and each object carries a random id of its own.
 */
package com.draberix.stol_mobile.model.json.menu;

import androidx.databinding.Bindable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.StolApp;
import com.draberix.stol_mobile.model.BaseModel;
import com.draberix.stol_mobile.model.NamedModel;

import java.util.UUID;

/**
 * Drawer button parsed from the menu's "side" list. Its "icon" key names an image of
 * StolApp.getImageResourceIdFor until a drawable id is set.
 */
public class Side extends BaseModel implements NamedModel {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("app")
    @Expose
    private Boolean app;
    @SerializedName("appUrl")
    @Expose
    private String appUrl;

    /**
     * transient keeps the resolved id out of Gson; 0 means not yet resolved.
     */
    private transient int iconRes;

    /**
     * Hash of a fresh random UUID string, so ids differ per object even for identical JSON. The
     * int hash is widened to long, so values stay within int range and two objects can collide.
     */
    private final long objectUid = UUID.randomUUID().toString().hashCode();

    @Override
    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        pcr.notifyChange(this, BR.name);
    }

    public int getIconRes() {
        // Looked up on the first call and cached; if the lookup itself yields 0, it runs again on
        // every call.
        if (iconRes == 0) {
            iconRes = StolApp.getApp().getImageResourceIdFor(icon);
        }
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public Boolean getApp() {
        return app;
    }

    public String getAppUrl() {
        return appUrl;
    }

    @Override
    public long getObjectUid() {
        return objectUid;
    }
}
