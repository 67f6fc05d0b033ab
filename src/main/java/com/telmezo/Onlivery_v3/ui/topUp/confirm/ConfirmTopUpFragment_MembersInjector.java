/*
 * Supplies the fragment's presenter by passing a ConfirmTopUpPresenter provider to the base MVP
 * fragment's injector.
 */
package com.telmezo.Onlivery_v3.ui.topUp.confirm;

import com.telmezo.Onlivery_v3.ui.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmTopUpFragment_MembersInjector implements MembersInjector<ConfirmTopUpFragment> {
  private final Provider<ConfirmTopUpPresenter> presenterProvider;

  public ConfirmTopUpFragment_MembersInjector(Provider<ConfirmTopUpPresenter> presenterProvider) {
    // The assert only takes effect when assertions are enabled, so a null provider can still be
    // stored.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConfirmTopUpFragment> create(
      Provider<ConfirmTopUpPresenter> presenterProvider) {
    return new ConfirmTopUpFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ConfirmTopUpFragment instance) {
    // A null fragment is rejected explicitly, before any injection is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
