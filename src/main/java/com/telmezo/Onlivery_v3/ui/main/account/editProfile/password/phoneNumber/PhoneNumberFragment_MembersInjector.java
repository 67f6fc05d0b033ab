/*
 * Dagger members injector for PhoneNumberFragment. Its only job is to place a presenter from the
 * held provider into the fragment, and it leaves the field assignment to
 * BaseMvpFragment_MembersInjector.
 */
package com.telmezo.Onlivery_v3.ui.main.account.editProfile.password.phoneNumber;

import com.telmezo.Onlivery_v3.ui.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneNumberFragment_MembersInjector implements MembersInjector<PhoneNumberFragment> {
  private final Provider<PhoneNumberPresenter> presenterProvider;

  public PhoneNumberFragment_MembersInjector(Provider<PhoneNumberPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PhoneNumberFragment> create(
      Provider<PhoneNumberPresenter> presenterProvider) {
    return new PhoneNumberFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PhoneNumberFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
