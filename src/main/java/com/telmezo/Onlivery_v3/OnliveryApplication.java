/*
 * Sets up process-wide services when the application starts. The default Realm configuration is
 * set first, then Branch, the Dagger application component, Joda time zone data, Firebase, vector
 * drawables, Crashlytics through Fabric and Facebook app event logging. The component lives in a
 * static field that callers reach through a static getter, so it is null until onCreate has run.
 */
package com.telmezo.Onlivery_v3;

import android.content.Context;
import android.support.v7.app.AppCompatDelegate;

import com.crashlytics.android.Crashlytics;
import com.telmezo.Onlivery_v3.injection.component.ApplicationComponent;
import com.telmezo.Onlivery_v3.injection.component.DaggerApplicationComponent;
import com.telmezo.Onlivery_v3.injection.module.ApplicationModule;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.FirebaseApp;
import com.lanlera.IdeaApplication;

import io.branch.referral.Branch;
import io.fabric.sdk.android.Fabric;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import net.danlew.android.joda.JodaTimeAndroid;

public class OnliveryApplication extends IdeaApplication {

    /**
     * Shared by every caller through the static getter; the setter replaces it for all of them.
     */
    static ApplicationComponent applicationComponent;


    /**
     * The cast throws ClassCastException if the application object is not this class.
     */
    public static OnliveryApplication get(Context context) {
        return (OnliveryApplication) context.getApplicationContext();
    }

    public static ApplicationComponent getIdeaProjectApplicationComponent() {
        return applicationComponent;
    }

    public void setIdeaProjectApplicationComponent(ApplicationComponent applicationComponent) {
        OnliveryApplication.applicationComponent = applicationComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Realm is initialised and given its default configuration before any other setup in this
        // method runs.
        setupRealmConfig();

        Branch.getAutoInstance(this);
        // The module receives this application, so the component is built against the application
        // context.
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        JodaTimeAndroid.init(this);
        FirebaseApp.initializeApp(this);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // BuildConfig.DEBUG is false in this build, so Crashlytics is not in debuggable mode.
        Fabric.with(new Fabric.Builder(this)
                .kits(new Crashlytics())
                .debuggable(BuildConfig.DEBUG)
                .build());

        AppEventsLogger.activateApp(this);

    }

    @Override
    protected void attachBaseContext(Context base) {
        try {
            // Only RuntimeException is caught; Errors thrown here still propagate.
            super.attachBaseContext(base);
        } catch (RuntimeException e) {
            // failures while attaching the base context are ignored
        }
    }

    public void setupRealmConfig() {
        Realm.init(this);

        // The Realm file name comes from the app_name resource rather than a fixed string.
        String s = getString(R.string.app_name);

        Realm.setDefaultConfiguration(getRealmConfig(s));
    }

    /**
     * The name is lowercased with the default locale, so "My App" gives "my app.realm". On a
     * schema mismatch the stored data is deleted instead of migrated.
     */
    public RealmConfiguration getRealmConfig(String name) {
        return new RealmConfiguration.Builder()
                .name(name.toLowerCase() + ".realm")
                .deleteRealmIfMigrationNeeded()
                .build();
    }

}
