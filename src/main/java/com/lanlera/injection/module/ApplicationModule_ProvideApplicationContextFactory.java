/*
 * Supplies ApplicationModule's Context as a dagger Factory. Each get() asks the module held since
 * construction for a fresh result and throws a NullPointerException through Preconditions when the
 * module returns null, so consumers never receive a null Context.
 */
package com.lanlera.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationContextFactory(ApplicationModule module) {
    // Java asserts run only when enabled; otherwise a null module passes here and fails on the
    // first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideApplicationContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationContextFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideApplicationContext()}. */
  public static Context proxyProvideApplicationContext(ApplicationModule instance) {
    // Unlike get(), this path skips the null check and returns whatever the module gives.
    return instance.provideApplicationContext();
  }
}
