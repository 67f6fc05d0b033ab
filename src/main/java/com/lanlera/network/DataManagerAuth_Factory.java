/*
 * Dagger Factory that builds a new DataManagerAuth on every get(), pulling the IdeaServiceAuth
 * from the provider at that moment; it keeps no instance itself.
 */
package com.lanlera.network;

import com.lanlera.network.remote.IdeaServiceAuth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataManagerAuth_Factory implements Factory<DataManagerAuth> {
  private final Provider<IdeaServiceAuth> ideaServiceAuthProvider;

  public DataManagerAuth_Factory(Provider<IdeaServiceAuth> ideaServiceAuthProvider) {  
    assert ideaServiceAuthProvider != null;
    this.ideaServiceAuthProvider = ideaServiceAuthProvider;
  }

  @Override
  public DataManagerAuth get() {  
    return new DataManagerAuth(ideaServiceAuthProvider.get());
  }

  public static Factory<DataManagerAuth> create(Provider<IdeaServiceAuth> ideaServiceAuthProvider) {  
    return new DataManagerAuth_Factory(ideaServiceAuthProvider);
  }
}
