package com.draberix.stol_mobile.model.json.menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The drawer menu (v2/menu, or assets/menu.json offline): the side buttons and the accordion
 * sections.
 */
public class Menu {

    /**
     * Either list is null when the answer or menu.json lacks its key.
     */
    @SerializedName("side")
    @Expose
    private List<Side> side;
    @SerializedName("more")
    @Expose
    private List<More> more;

    public List<Side> getSide() {
        return side;
    }

    public List<More> getMore() {
        return more;
    }
}
