/*
 * Dagger members injector for ConfirmLocationFragment. It holds a presenter provider and, on
 * injectMembers, hands the fragment and provider to the base fragment's injector, which sets the
 * presenter field. A null fragment is rejected with a NullPointerException instead of being
 * skipped.
 */
package com.telmezo.Onlivery_v3.ui.location.confimLocation;

import com.telmezo.Onlivery_v3.ui.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmLocationFragment_MembersInjector
    implements MembersInjector<ConfirmLocationFragment> {
  private final Provider<ConfirmLocationPresenter> presenterProvider;

  public ConfirmLocationFragment_MembersInjector(
      Provider<ConfirmLocationPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConfirmLocationFragment> create(
      Provider<ConfirmLocationPresenter> presenterProvider) {
    return new ConfirmLocationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ConfirmLocationFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field lives in BaseMvpFragment, so injection is delegated to that class's
    // injector.
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
