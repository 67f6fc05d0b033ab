package com.lanlera.util.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.lanlera.util.Utils;

import java.util.Locale;

public class LanguageUtil {

    public static LanguageUtil newInstance() {
        return new LanguageUtil();
    }

    /**
     * Makes the language the default locale and applies it to the context's resources, so views
     * inflated afterwards use it.
     */
    public void setDefaultLanguage(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public Locale getCurrentLocale(Context context) {
        return Utils.newInstance().getCurrentLocale(context);
    }
}
