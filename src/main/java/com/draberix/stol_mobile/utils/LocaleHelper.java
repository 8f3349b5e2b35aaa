package com.draberix.stol_mobile.utils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class LocaleHelper {
    /**
     * The app's content language: German.
     */
    private static final Locale APP_LOCALE = Locale.GERMAN;

    /**
     * Returns a context whose resources use the app's locale; called from attachBaseContext.
     */
    public static Context onAttach(Context context) {
        // Copies the configuration so the context's own is left untouched; setLocale changes only
        // the copy.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(APP_LOCALE);
        return context.createConfigurationContext(configuration);
    }
}
