/*
 * Dagger factory for FavoritePresenter. Each get() builds a new presenter with a DataManager taken
 * from the provider at that moment, then runs the members injector on it. create is the static
 * entry point that wraps both dependencies.
 */
package com.telmezo.Onlivery_v3.ui.main.home.favorite;

import com.telmezo.Onlivery_v3.data.remote.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FavoritePresenter_Factory implements Factory<FavoritePresenter> {
  private final MembersInjector<FavoritePresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public FavoritePresenter_Factory(
      MembersInjector<FavoritePresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // These null checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FavoritePresenter get() {
    // Field and method injection runs after the constructor, so it can overwrite anything set
    // during construction.
    return MembersInjectors.injectMembers(
        membersInjector, new FavoritePresenter(dataManagerProvider.get()));
  }

  public static Factory<FavoritePresenter> create(
      MembersInjector<FavoritePresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new FavoritePresenter_Factory(membersInjector, dataManagerProvider);
  }
}
