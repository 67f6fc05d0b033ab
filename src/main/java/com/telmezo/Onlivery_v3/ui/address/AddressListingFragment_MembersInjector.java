/*
 * Sets the presenter of an AddressListingFragment for Dagger. It hands the field write to
 * BaseMvpFragment_MembersInjector.injectPresenter along with the stored provider. create is a
 * factory form of the constructor.
 */
package com.telmezo.Onlivery_v3.ui.address;

import com.telmezo.Onlivery_v3.ui.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressListingFragment_MembersInjector
    implements MembersInjector<AddressListingFragment> {
  private final Provider<AddressPresenter> presenterProvider;

  public AddressListingFragment_MembersInjector(Provider<AddressPresenter> presenterProvider) {
    // assert checks only when Java assertions are enabled; otherwise a null provider is stored as
    // is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddressListingFragment> create(
      Provider<AddressPresenter> presenterProvider) {
    return new AddressListingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddressListingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
