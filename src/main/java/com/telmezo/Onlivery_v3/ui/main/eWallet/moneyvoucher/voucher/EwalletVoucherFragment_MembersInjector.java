/*
 * Injects EwalletVoucherFragment for Dagger by passing it and a provider of
 * EwalletMoneyVoucherPresenter to the base fragment's injector. The voucher and money fragments
 * use the same presenter type and the same delegation. The provider must be non-null, and the
 * assert checks that only when assertions are enabled.
 */
package com.telmezo.Onlivery_v3.ui.main.eWallet.moneyvoucher.voucher;

import com.telmezo.Onlivery_v3.ui.base.BaseMvpFragment_MembersInjector;
import com.telmezo.Onlivery_v3.ui.main.eWallet.moneyvoucher.EwalletMoneyVoucherPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EwalletVoucherFragment_MembersInjector
    implements MembersInjector<EwalletVoucherFragment> {
  private final Provider<EwalletMoneyVoucherPresenter> presenterProvider;

  public EwalletVoucherFragment_MembersInjector(
      Provider<EwalletMoneyVoucherPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EwalletVoucherFragment> create(
      Provider<EwalletMoneyVoucherPresenter> presenterProvider) {
    return new EwalletVoucherFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EwalletVoucherFragment instance) {
    // A null target fails here, before anything reaches the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
