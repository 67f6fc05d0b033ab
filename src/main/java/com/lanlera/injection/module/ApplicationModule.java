/*
 * Dagger module bound to one Application: it exposes the application itself, the same object again
 * as the qualified application Context, and two remote services that IdeaServiceFactory builds
 * from it.
 */
package com.lanlera.injection.module;

import android.app.Application;
import android.content.Context;

import com.telmezo.Onlivery_v3.injection.ApplicationContext;
import com.lanlera.network.remote.IdeaService;
import com.lanlera.network.remote.IdeaServiceAuth;
import com.lanlera.network.remote.IdeaServiceFactory;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ApplicationModule {

    protected final Application mApplication;

    public ApplicationModule(Application application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    Application provideApplication() {
        return mApplication;
    }

    @ApplicationContext
    @Provides
    Context provideApplicationContext() {
        return mApplication;
    }

    @Singleton
    @Provides
    IdeaService provideIdeaService() {
        return IdeaServiceFactory.makeIdeaService(mApplication);
    }

    @Singleton
    @Provides
    IdeaServiceAuth provideIdeaServiceAuth() {
        return IdeaServiceFactory.makeIdeaServiceAuth(mApplication);
    }


}
