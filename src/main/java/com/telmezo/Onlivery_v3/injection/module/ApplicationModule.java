package com.telmezo.Onlivery_v3.injection.module;

import android.app.Application;

import com.telmezo.Onlivery_v3.data.remote.OnliveryService;
import com.telmezo.Onlivery_v3.data.remote.OnliveryServiceFactory;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * The template's application bindings (application, context, IdeaService) plus the app's own
 * backend service, which DataManager is built on.
 */
@dagger.Module
public class ApplicationModule extends com.lanlera.injection.module.ApplicationModule {

    public ApplicationModule(Application application) {
        super(application);
    }

    @Singleton
    @Provides
    OnliveryService provideOnliveryService() {
        return OnliveryServiceFactory.makeIdeaTemplateService(mApplication);
    }
}
