/*
 * Dagger Factory wrapping ApplicationModule.provideIdeaServiceAuth. get() calls the module on
 * every request and rejects a null result, while the static proxy calls the module without that
 * check. This class keeps no instance of its own, so reuse of one service does not happen here.
 */
package com.lanlera.injection.module;

import com.lanlera.network.remote.IdeaServiceAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideIdeaServiceAuthFactory implements Factory<IdeaServiceAuth> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideIdeaServiceAuthFactory(ApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public IdeaServiceAuth get() {  
    return Preconditions.checkNotNull(
        module.provideIdeaServiceAuth(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IdeaServiceAuth> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideIdeaServiceAuthFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideIdeaServiceAuth()}. */
  public static IdeaServiceAuth proxyProvideIdeaServiceAuth(ApplicationModule instance) {
    return instance.provideIdeaServiceAuth();
  }
}
