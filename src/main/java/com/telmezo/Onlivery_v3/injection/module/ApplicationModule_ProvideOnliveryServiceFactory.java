/*
 * Adapts ApplicationModule.provideOnliveryService() to a Dagger Factory. Each get() calls the
 * module again and turns a null result into a NullPointerException with the given message; keeping
 * a single instance is left to a wrapper such as DoubleCheck in the component.
 */
package com.telmezo.Onlivery_v3.injection.module;

import com.telmezo.Onlivery_v3.data.remote.OnliveryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideOnliveryServiceFactory implements Factory<OnliveryService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideOnliveryServiceFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OnliveryService get() {
    return Preconditions.checkNotNull(
        module.provideOnliveryService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OnliveryService> create(ApplicationModule module) {
    return new ApplicationModule_ProvideOnliveryServiceFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideOnliveryService()}. */
  public static OnliveryService proxyProvideOnliveryService(ApplicationModule instance) {
    // Unlike get(), this calls the module with no null check.
    return instance.provideOnliveryService();
  }
}
