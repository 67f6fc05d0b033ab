/*
 * Dagger Factory for ApplicationTestModule.provideIdeaServiceAuth; every get() asks the module
 * again, and each call creates a fresh Mockito mock, so this class alone does not keep one mock
 * shared.
 */
package com.lanlera.injection.module;

import com.lanlera.network.remote.IdeaServiceAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationTestModule_ProvideIdeaServiceAuthFactory implements Factory<IdeaServiceAuth> {
  private final ApplicationTestModule module;

  public ApplicationTestModule_ProvideIdeaServiceAuthFactory(ApplicationTestModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public IdeaServiceAuth get() {  
    // Rejects a null from the module with this message; the static proxy below skips that check.
    return Preconditions.checkNotNull(
        module.provideIdeaServiceAuth(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IdeaServiceAuth> create(ApplicationTestModule module) {  
    return new ApplicationTestModule_ProvideIdeaServiceAuthFactory(module);
  }

  /** Proxies {@link ApplicationTestModule#provideIdeaServiceAuth()}. */
  public static IdeaServiceAuth proxyProvideIdeaServiceAuth(ApplicationTestModule instance) {
    return instance.provideIdeaServiceAuth();
  }
}
