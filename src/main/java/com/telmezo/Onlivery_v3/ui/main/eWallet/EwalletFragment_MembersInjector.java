/*
 * Injects an EwalletFragment's presenter from a Provider of EwalletPresenter, handing the
 * assignment to the base MVP fragment's injector so the fragment goes through the base class's
 * injection path.
 */
package com.telmezo.Onlivery_v3.ui.main.eWallet;

import com.telmezo.Onlivery_v3.ui.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EwalletFragment_MembersInjector implements MembersInjector<EwalletFragment> {
  private final Provider<EwalletPresenter> presenterProvider;

  public EwalletFragment_MembersInjector(Provider<EwalletPresenter> presenterProvider) {
    // The provider must be non-null, though this check only runs when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EwalletFragment> create(
      Provider<EwalletPresenter> presenterProvider) {
    return new EwalletFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EwalletFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
