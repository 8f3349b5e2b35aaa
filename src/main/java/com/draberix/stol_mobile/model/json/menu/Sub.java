/*
 * Gson-parsed submenu entry used as a NamedModel. Apart from ownerName, which the drawer code
 * sets, every field is read-only after parsing.
 */
package com.draberix.stol_mobile.model.json.menu;

import androidx.databinding.Bindable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draberix.stol_mobile.model.BaseModel;
import com.draberix.stol_mobile.model.NamedModel;

import java.util.UUID;

/**
 * Entry of a More section's "submenu"; keys as in More. ownerName is the section's name, set when
 * the drawer is built.
 */
public class Sub extends BaseModel implements NamedModel {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Boxed Integer that is null when the key is missing, so unboxing it without a check throws.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("app")
    @Expose
    private Boolean app;
    @SerializedName("appUrl")
    @Expose
    private String appUrl;
    @SerializedName("filter")
    @Expose
    private String filter;

    /**
     * transient keeps ownerName out of Gson both ways; it stays null until setOwnerName is called.
     */
    private transient String ownerName;

    /**
     * Each object gets its own id from a random UUID's string hash, so two entries with the same
     * JSON still differ as list items.
     */
    private final long objectUid = UUID.randomUUID().toString().hashCode();

    @Override
    @Bindable
    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public Integer getId() {
        return id;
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

    public String getFilter() {
        return filter;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    @Override
    public long getObjectUid() {
        return objectUid;
    }
}
