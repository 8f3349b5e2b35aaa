/*
 * More is a Gson-mapped menu entry with an optional submenu, exposed to data binding. setName,
 * setSub and setOpen notify through the inherited pcr so bound views refresh. The other setters
 * and every with* method change fields without notifying. setSub and withSub drop submenu items
 * whose app flag is explicitly false. hasSubs and getSubCount are derived from the current sub
 * list.
 */
package com.draberix.stol_mobile.model.json.menu;

import androidx.databinding.Bindable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.model.BaseModel;
import com.draberix.stol_mobile.model.NamedModel;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class More extends BaseModel implements NamedModel {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("submenu")
    @Expose
    private List<Sub> sub = null;
    @SerializedName("app")
    @Expose
    private Boolean app;
    @SerializedName("appUrl")
    @Expose
    private String appUrl;
    @SerializedName("categoryFilter")
    @Expose
    private Boolean categoryFilter;

    /**
     * The id is assigned per instance from a random UUID's hashCode. It is not read from JSON, so
     * it changes each time the object is rebuilt.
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

    /**
     * Builder-style: returns this for chaining but sends no BR.name change, unlike setName.
     */
    public More withName(String name) {
        this.name = name;
        return this;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public More withType(String type) {
        this.type = type;
        return this;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public More withId(Integer id) {
        this.id = id;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public More withUrl(String url) {
        this.url = url;
        return this;
    }

    @Bindable
    public List<Sub> getSub() {
        return sub;
    }

    /**
     * The app flag is three-state. For example, items with app = true, null and false keep the
     * first two: only an explicit false is skipped. A null argument throws NullPointerException
     * from the loop.
     */
    public void setSub(List<Sub> sub) {
        List<Sub> subs = new ArrayList<>();
        for (Sub s : sub) {
            if (s.getApp() != null && !s.getApp()) {
                continue;
            }
            subs.add(s);
        }
        this.sub = subs;
        pcr.notifyChange(this, BR.sub);
        // hasSubs is computed from sub and has no field of its own, so its binding has to be
        // notified separately whenever sub changes.
        pcr.notifyChange(this, BR.hasSubs);
    }

    /**
     * Applies the same app filter as setSub but notifies no binding, so it is meant for setup
     * before views bind.
     */
    public More withSub(List<Sub> sub) {
        List<Sub> subs = new ArrayList<>();
        for (Sub s : sub) {
            if (s.getApp() != null && !s.getApp()) {
                continue;
            }
            subs.add(s);
        }
        this.sub = subs;
        return this;
    }

    public Boolean getCategoryFilter() {
        return categoryFilter;
    }

    public void setCategoryFilter(Boolean categoryFilter) {
        this.categoryFilter = categoryFilter;
    }

    @Bindable
    public boolean getHasSubs() {
        // Returns false both when sub is null, as after deserialization without "submenu", and
        // when it is empty.
        return sub != null && !sub.isEmpty();
    }

    /**
     * transient keeps this UI expand state out of Gson serialization and parsing, so every
     * instance starts closed.
     */
    private transient boolean open;
    @Bindable
    public boolean isOpen() {
        return this.open;
    }

    public void setOpen(boolean open) {
        this.open = open;
        pcr.notifyChange(this, BR.open);
    }

    /**
     * Returns 0 instead of failing when sub is null.
     */
    public int getSubCount() {
        if (sub != null) {
            return sub.size();
        }
        return 0;
    }

    public Boolean getApp() {
        return app;
    }

    public void setApp(Boolean app) {
        this.app = app;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    @Override
    public long getObjectUid() {
        return objectUid;
    }
}
