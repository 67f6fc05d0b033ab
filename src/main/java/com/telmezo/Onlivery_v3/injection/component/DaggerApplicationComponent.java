/*
 * Builds and holds the application-wide object graph from one ApplicationModule. The Builder
 * collects the module, build() passes it to the constructor, and initialize() turns the module's
 * factories into Provider fields that each accessor answers with get(). Providers wrapped in
 * DoubleCheck hand out one instance per component; the plain context provider goes back to its
 * factory on every call.
 */
package com.telmezo.Onlivery_v3.injection.component;

import android.app.Application;
import android.content.Context;

import com.lanlera.injection.module.ApplicationModule_ProvideApplicationContextFactory;
import com.lanlera.injection.module.ApplicationModule_ProvideApplicationFactory;
import com.lanlera.injection.module.ApplicationModule_ProvideIdeaServiceFactory;
import com.lanlera.network.remote.IdeaService;
import com.telmezo.Onlivery_v3.data.remote.DataManager;
import com.telmezo.Onlivery_v3.data.remote.DataManager_Factory;
import com.telmezo.Onlivery_v3.data.remote.OnliveryService;
import com.telmezo.Onlivery_v3.injection.module.ApplicationModule;
import com.telmezo.Onlivery_v3.injection.module.ApplicationModule_ProvideOnliveryServiceFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Application> provideApplicationProvider;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<OnliveryService> provideOnliveryServiceProvider;

  private Provider<IdeaService> provideIdeaServiceProvider;

  private Provider<DataManager> dataManagerProvider;

  /**
   * Reached only through Builder.build(), which has already checked the module; initialize then
   * fills every provider field.
   */
  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck memoizes the factory, so every application() call returns the first Application
    // the module produced.
    this.provideApplicationProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApplicationFactory.create(builder.applicationModule));

    // Not wrapped in DoubleCheck: each context() call asks the module's factory again.
    this.provideApplicationContextProvider =
        ApplicationModule_ProvideApplicationContextFactory.create(builder.applicationModule);

    this.provideOnliveryServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideOnliveryServiceFactory.create(builder.applicationModule));

    this.provideIdeaServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideIdeaServiceFactory.create(builder.applicationModule));

    // DataManager's factory gets the memoized OnliveryService provider, so it shares the instance
    // that ideaTemplateService() returns.
    this.dataManagerProvider =
        DoubleCheck.provider(DataManager_Factory.create(provideOnliveryServiceProvider));
  }

  @Override
  public Context context() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public Application application() {
    return provideApplicationProvider.get();
  }

  @Override
  public OnliveryService ideaTemplateService() {
    return provideOnliveryServiceProvider.get();
  }

  @Override
  public IdeaService ideaService() {
    return provideIdeaServiceProvider.get();
  }

  @Override
  public DataManager dataManager() {
    return dataManagerProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public ApplicationComponent build() {
      // Fails fast with IllegalStateException when applicationModule(...) was never called.
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Null is rejected here, so the check in build() only catches a module that was never set.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
