/*
 * Test counterpart of ApplicationModule: it returns the real Application both as Application and
 * as the qualified Context. Both remote services and both data managers are replaced with Mockito
 * mocks marked @Singleton, so a test can fetch the same mock the code under test receives and stub
 * it.
 */
package com.lanlera.injection.module;

import android.app.Application;
import android.content.Context;

import com.telmezo.Onlivery_v3.injection.ApplicationContext;
import com.lanlera.network.DataManager;
import com.lanlera.network.DataManagerAuth;
import com.lanlera.network.remote.IdeaService;
import com.lanlera.network.remote.IdeaServiceAuth;

import dagger.Provides;

import javax.inject.Singleton;

import org.mockito.Mockito;

@dagger.Module
public class ApplicationTestModule {

    private final Application application;

    public ApplicationTestModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Application provideApplication() {
        return application;
    }

    @ApplicationContext
    @Provides
    Context provideApplicationContext() {
        return application;
    }

    @Provides
    @Singleton
    IdeaService provideIdeaService() {
        return Mockito.mock(IdeaService.class);
    }

    @Provides
    @Singleton
    IdeaServiceAuth provideIdeaServiceAuth() {
        return Mockito.mock(IdeaServiceAuth.class);
    }

    @Provides
    @Singleton
    DataManager providesDataManager() {
        // An unstubbed mock returns null from its Observable methods, so a call through it must be
        // stubbed before anything subscribes.
        return Mockito.mock(DataManager.class);
    }

    @Provides
    @Singleton
    DataManagerAuth providesDataManagerAuth() {
        return Mockito.mock(DataManagerAuth.class);
    }
}
