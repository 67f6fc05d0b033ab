/*
 * Dagger Factory for the mocked DataManager; each get() calls
 * ApplicationTestModule.providesDataManager, which returns a new mock not backed by any
 * IdeaService.
 */
package com.lanlera.injection.module;

import com.lanlera.network.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationTestModule_ProvidesDataManagerFactory implements Factory<DataManager> {
  private final ApplicationTestModule module;

  public ApplicationTestModule_ProvidesDataManagerFactory(ApplicationTestModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public DataManager get() {  
    // A null from the module is turned into a NullPointerException with this message;
    // proxyProvidesDataManager skips the check.
    return Preconditions.checkNotNull(
        module.providesDataManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataManager> create(ApplicationTestModule module) {  
    return new ApplicationTestModule_ProvidesDataManagerFactory(module);
  }

  /** Proxies {@link ApplicationTestModule#providesDataManager()}. */
  public static DataManager proxyProvidesDataManager(ApplicationTestModule instance) {
    return instance.providesDataManager();
  }
}
