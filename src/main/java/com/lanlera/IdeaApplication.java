package com.lanlera;

import android.app.Application;
import android.support.v4.app.FragmentActivity;

import com.squareup.leakcanary.RefWatcher;

/**
 * Application base of the template.
 */
public class IdeaApplication extends Application {

    /**
     * Leak watching is off: the disabled watcher ignores every watched object.
     */
    public static RefWatcher getRefWatcher(FragmentActivity activity) {
        return RefWatcher.DISABLED;
    }
}
