/*
 * Supplies RestaurantFragment's dependencies for Dagger: injectMembers hands the fragment to the
 * base-class injector, which sets its presenter from presenterProvider. The provider is fixed at
 * construction, and create is the static way to build one.
 */
package com.telmezo.Onlivery_v3.ui.restaurant;

import com.telmezo.Onlivery_v3.ui.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RestaurantFragment_MembersInjector
    implements MembersInjector<RestaurantFragment> {
  private final Provider<RestaurantPresenter> presenterProvider;

  public RestaurantFragment_MembersInjector(
      Provider<RestaurantPresenter> presenterProvider) {
    // Checked only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RestaurantFragment> create(
      Provider<RestaurantPresenter> presenterProvider) {
    return new RestaurantFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RestaurantFragment instance) {
    // A null fragment fails with NullPointerException before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
