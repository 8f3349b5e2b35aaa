/*
 * Footer is an immutable entry for the menu footer. It holds a drawable id for the icon, a
 * localized label, an optional URL and a scope. buildFooterList reads each label from the given
 * Context's resources and returns five fixed entries in display order: settings, FAQ, privacy
 * policy, contact and AGB. Every URL except the settings one comes from a static IApiService
 * method.
 */
package com.draberix.stol_mobile.model.json.menu;

import android.content.Context;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.model.BaseModel;
import com.draberix.stol_mobile.model.NamedModel;
import com.draberix.stol_mobile.services.api.IApiService;

import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

public class Footer extends BaseModel implements NamedModel {
    private final int icon;
    private final String name;
    private final String url;
    private final int scope;
    private long objectUid;

    public Footer(int icon, String name, String url, int scope) {
        this.icon = icon;
        this.name = name;
        this.url = url;
        this.scope = scope;
        // The id is the 32-bit hashCode of a random UUID string, widened to long. Two Footers
        // built from identical arguments therefore get different ids, though a collision is
        // possible.
        objectUid = UUID.randomUUID().toString().hashCode();
    }

    public static List<Footer> buildFooterList(Context context) {
        List<Footer> footerList = new LinkedList<>();

        // Settings is given a null url, so callers of getUrl must handle null for this entry. Each
        // scope reuses the string resource id of its own label, which identifies the entry
        // whatever the locale.
        footerList.add(new Footer(R.drawable.ic_menu_settings, context.getResources().getString(R.string.menu_item_settings), null, R.string.menu_item_settings));
        footerList.add(new Footer(R.drawable.ic_stol_plus_bw, context.getResources().getString(R.string.menu_item_faq), IApiService.StolPlusFaqUrl(), R.string.menu_item_faq));
        footerList.add(new Footer(R.drawable.ic_menu_list, context.getResources().getString(R.string.menu_item_privacy_policy), IApiService.PrivacyUrl(), R.string.menu_item_privacy_policy));
        footerList.add(new Footer(R.drawable.ic_menu_list, context.getResources().getString(R.string.menu_item_contact_us), IApiService.ImpressumUrl(), R.string.menu_item_contact_us));
        footerList.add(new Footer(R.drawable.ic_menu_list, context.getResources().getString(R.string.menu_item_agb), IApiService.AgbUrl(), R.string.menu_item_agb));

        return footerList;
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

    @Override
    public long getObjectUid() {
        return objectUid;
    }

    public int getScope() {
        return scope;
    }
}
