package com.draberix.stol_mobile.utils;

import android.content.res.Resources;

import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DataUtils {
    /**
     * Null-safe size: a null collection counts as empty.
     */
    public static int size(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    /**
     * Converts density-independent pixels to pixels with the system display density.
     */
    public static float dpToPx(float dp) {
        // Uses the system density, not a Context's; e.g. at density 2.0, 16dp is 32px.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static float pxToDp(float px) {
        // Inverse of dpToPx; e.g. at density 3.0, 48px is 16dp.
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Ids of the given articles, in order, in a new mutable list (empty for a null list).
     */
    public static List<String> articleIds(List<ArticlePreviewItem> items) {
        List<String> ids = new ArrayList<>();
        if (items != null) {
            for (ArticlePreviewItem item : items) {
                // Null entries are skipped, so the result can be shorter than items.
                if (item != null) {
                    ids.add(item.getId());
                }
            }
        }
        return ids;
    }
}
