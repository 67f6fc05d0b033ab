/*
 * Dagger Factory that hands out the support FragmentManager held by an ActivityModule; each get()
 * asks the module again, and the static proxy calls the same module method without the null check.
 */
package com.lanlera.injection.module;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvidesFragmentManagerFactory implements Factory<FragmentManager> {
  private final ActivityModule module;

  public ActivityModule_ProvidesFragmentManagerFactory(ActivityModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public FragmentManager get() {  
    // The module casts its activity to FragmentActivity, so a plain Activity fails here with
    // ClassCastException; a null manager throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideFragmentManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentManager> create(ActivityModule module) {  
    return new ActivityModule_ProvidesFragmentManagerFactory(module);
  }

  /** Proxies {@link ActivityModule#provideFragmentManager()}. */
  public static FragmentManager proxyProvidesFragmentManager(ActivityModule instance) {
    return instance.provideFragmentManager();
  }
}
