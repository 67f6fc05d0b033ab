/*
 * Dagger Factory for the mocked IdeaService: get() invokes
 * ApplicationTestModule.provideIdeaService on every call, and each call yields a new mock, so
 * reuse of one mock is not handled here.
 */
package com.lanlera.injection.module;

import com.lanlera.network.remote.IdeaService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationTestModule_ProvideIdeaServiceFactory implements Factory<IdeaService> {
  private final ApplicationTestModule module;

  public ApplicationTestModule_ProvideIdeaServiceFactory(ApplicationTestModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public IdeaService get() {  
    // A null from the module throws NullPointerException with the message below;
    // proxyProvideIdeaService returns the module's value unchecked.
    return Preconditions.checkNotNull(
        module.provideIdeaService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IdeaService> create(ApplicationTestModule module) {  
    return new ApplicationTestModule_ProvideIdeaServiceFactory(module);
  }

  /** Proxies {@link ApplicationTestModule#provideIdeaService()}. */
  public static IdeaService proxyProvideIdeaService(ApplicationTestModule instance) {
    return instance.provideIdeaService();
  }
}
