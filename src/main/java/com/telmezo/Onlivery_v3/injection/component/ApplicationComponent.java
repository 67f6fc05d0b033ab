/*
 * Root Dagger graph in @Singleton scope, built from ApplicationModule; its provision methods are
 * the only bindings a dependent ActivityComponent can read from it.
 */
package com.telmezo.Onlivery_v3.injection.component;

import android.app.Application;
import android.content.Context;

import com.telmezo.Onlivery_v3.data.remote.DataManager;
import com.telmezo.Onlivery_v3.data.remote.OnliveryService;
import com.telmezo.Onlivery_v3.injection.ApplicationContext;
import com.telmezo.Onlivery_v3.injection.module.ApplicationModule;
import com.lanlera.network.remote.IdeaService;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    /**
     * The qualifier selects which Context binding is exposed; an unqualified Context binding does
     * not satisfy it.
     */
    @ApplicationContext
    Context context();

    Application application();

    OnliveryService ideaTemplateService();

    IdeaService ideaService();

    DataManager dataManager();
}
