/*
 * Dagger Factory that constructs a fresh DataManager on each get(), asking the IdeaService
 * provider for the service at that moment; no instance is cached here.
 */
package com.lanlera.network;

import com.lanlera.network.remote.IdeaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataManager_Factory implements Factory<DataManager> {
  private final Provider<IdeaService> ideaServiceProvider;

  public DataManager_Factory(Provider<IdeaService> ideaServiceProvider) {  
    assert ideaServiceProvider != null;
    this.ideaServiceProvider = ideaServiceProvider;
  }

  @Override
  public DataManager get() {  
    return new DataManager(ideaServiceProvider.get());
  }

  public static Factory<DataManager> create(Provider<IdeaService> ideaServiceProvider) {  
    return new DataManager_Factory(ideaServiceProvider);
  }
}
