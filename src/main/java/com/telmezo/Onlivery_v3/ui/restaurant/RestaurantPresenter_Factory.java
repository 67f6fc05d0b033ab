/*
 * Builds RestaurantPresenter objects for Dagger: each get call constructs a new presenter with a
 * DataManager taken from dataManagerProvider, then runs membersInjector on it before returning it.
 * create is the static way to build the factory.
 */
package com.telmezo.Onlivery_v3.ui.restaurant;

import com.telmezo.Onlivery_v3.data.remote.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RestaurantPresenter_Factory implements Factory<RestaurantPresenter> {
  private final MembersInjector<RestaurantPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public RestaurantPresenter_Factory(
      MembersInjector<RestaurantPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // These null checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public RestaurantPresenter get() {
    // The constructor runs before member injection, so the presenter's constructor cannot use
    // member-injected fields.
    return MembersInjectors.injectMembers(
        membersInjector, new RestaurantPresenter(dataManagerProvider.get()));
  }

  public static Factory<RestaurantPresenter> create(
      MembersInjector<RestaurantPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new RestaurantPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
