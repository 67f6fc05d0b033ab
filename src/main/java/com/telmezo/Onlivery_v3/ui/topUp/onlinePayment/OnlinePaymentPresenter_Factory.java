/*
 * Makes a new OnlinePaymentPresenter on each get call. A DataManager is drawn from its provider
 * and passed to the constructor, and the members injector then fills the new object's injected
 * members before it is returned.
 */
package com.telmezo.Onlivery_v3.ui.topUp.onlinePayment;

import com.telmezo.Onlivery_v3.data.remote.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OnlinePaymentPresenter_Factory implements Factory<OnlinePaymentPresenter> {
  private final MembersInjector<OnlinePaymentPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public OnlinePaymentPresenter_Factory(
      MembersInjector<OnlinePaymentPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public OnlinePaymentPresenter get() {
    // Injection follows construction, so injected members are unset inside the constructor. The
    // DataManager provider is asked again on each call.
    return MembersInjectors.injectMembers(
        membersInjector, new OnlinePaymentPresenter(dataManagerProvider.get()));
  }

  public static Factory<OnlinePaymentPresenter> create(
      MembersInjector<OnlinePaymentPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new OnlinePaymentPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
