/*
 * Dagger factory for OfferPresenter. Each get() call builds a new presenter around the DataManager
 * that dataManagerProvider returns at that moment. It then passes the instance through
 * membersInjector before returning it. create() is the static entry that pairs the two
 * dependencies.
 */
package com.telmezo.Onlivery_v3.ui.cart.offer;

import com.telmezo.Onlivery_v3.data.remote.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OfferPresenter_Factory implements Factory<OfferPresenter> {
  private final MembersInjector<OfferPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public OfferPresenter_Factory(
      MembersInjector<OfferPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // The asserts run only when the JVM has assertions enabled; otherwise null arguments are
    // stored as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public OfferPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new OfferPresenter(dataManagerProvider.get()));
  }

  public static Factory<OfferPresenter> create(
      MembersInjector<OfferPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new OfferPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
