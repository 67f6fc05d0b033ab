package com.lanlera.injection.module;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.telmezo.Onlivery_v3.injection.ActivityContext;

import dagger.Provides;

/**
 * Module which provides all required dependencies about the activity
 */
@dagger.Module
public class ActivityModule {

    /**
     * Held for the module's lifetime; every provider below returns this same activity instance.
     */
    private Activity mActivity;

    public ActivityModule(Activity activity) {
        mActivity = activity;
    }

    /**
     * Expose the activity to dependents in the graph.
     */
    @Provides
    Activity provideActivity() {
        return mActivity;
    }

    @ActivityContext
    @Provides
    Context provideContext() {
        return mActivity;
    }

    @Provides
    FragmentManager provideFragmentManager() {
        // The activity must be a FragmentActivity, or this cast throws ClassCastException.
        return ((FragmentActivity) mActivity).getSupportFragmentManager();
    }

}
