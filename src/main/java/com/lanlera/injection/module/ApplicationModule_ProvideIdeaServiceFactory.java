/*
 * Dagger Factory for ApplicationModule.provideIdeaService; each get() calls the module, which
 * calls IdeaServiceFactory again, so this class keeps no instance of its own.
 */
package com.lanlera.injection.module;

import com.lanlera.network.remote.IdeaService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideIdeaServiceFactory implements Factory<IdeaService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideIdeaServiceFactory(ApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public IdeaService get() {  
    // A null from the module becomes a NullPointerException carrying this message instead of a
    // null injection.
    return Preconditions.checkNotNull(
        module.provideIdeaService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IdeaService> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideIdeaServiceFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideIdeaService()}. */
  public static IdeaService proxyProvideIdeaService(ApplicationModule instance) {
    return instance.provideIdeaService();
  }
}
