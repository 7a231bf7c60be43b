/*
 * Switches the process default Locale and the given context's resources to a language code such as
 * "it". Afterwards both default-locale formatting and resource lookups follow that language.
 */
package com.QuameRen.NMRKWorld;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Sets the app's language: the default Locale and the context's resources configuration.
 */
public class LocaleHelper {

    public static void setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        // Only the resources of the context passed in are changed; views already inflated keep
        // their text until they are recreated.
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
