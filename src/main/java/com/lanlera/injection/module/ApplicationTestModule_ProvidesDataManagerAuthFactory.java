/*
 * Dagger Factory for the mocked DataManagerAuth; get() calls
 * ApplicationTestModule.providesDataManagerAuth each time, which makes a new Mockito mock instead
 * of building one from IdeaServiceAuth.
 */
package com.lanlera.injection.module;

import com.lanlera.network.DataManagerAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationTestModule_ProvidesDataManagerAuthFactory implements Factory<DataManagerAuth> {
  private final ApplicationTestModule module;

  public ApplicationTestModule_ProvidesDataManagerAuthFactory(ApplicationTestModule module) {  
    // The assert only fires when Java assertions are enabled; otherwise a null module surfaces
    // later, as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public DataManagerAuth get() {  
    return Preconditions.checkNotNull(
        module.providesDataManagerAuth(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataManagerAuth> create(ApplicationTestModule module) {  
    return new ApplicationTestModule_ProvidesDataManagerAuthFactory(module);
  }

  /** Proxies {@link ApplicationTestModule#providesDataManagerAuth()}. */
  public static DataManagerAuth proxyProvidesDataManagerAuth(ApplicationTestModule instance) {
    return instance.providesDataManagerAuth();
  }
}
