package com.telmezo.Onlivery_v3.injection.module;

import android.app.Activity;

/**
 * The app's activity module is the template's one.
 */
@dagger.Module
public class ActivityModule extends com.lanlera.injection.module.ActivityModule {

    public ActivityModule(Activity activity) {
        super(activity);
    }
}
