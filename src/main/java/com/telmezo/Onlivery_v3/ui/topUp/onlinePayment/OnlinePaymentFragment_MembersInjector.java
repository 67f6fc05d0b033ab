/*
 * Gives an OnlinePaymentFragment its presenter after the fragment is constructed. create only
 * wraps the constructor. injectMembers throws NullPointerException for a null fragment and
 * otherwise hands the presenter provider to the base fragment's injector, which assigns the
 * presenter. The constructor's assert checks only when assertions are enabled.
 */
package com.telmezo.Onlivery_v3.ui.topUp.onlinePayment;

import com.telmezo.Onlivery_v3.ui.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnlinePaymentFragment_MembersInjector implements MembersInjector<OnlinePaymentFragment> {
  private final Provider<OnlinePaymentPresenter> presenterProvider;

  public OnlinePaymentFragment_MembersInjector(Provider<OnlinePaymentPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnlinePaymentFragment> create(
      Provider<OnlinePaymentPresenter> presenterProvider) {
    return new OnlinePaymentFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OnlinePaymentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
