/*
 * Dagger members injector for EwalletMoneyFragment. It holds a provider of
 * EwalletMoneyVoucherPresenter, and injectMembers hands the fragment and that provider to the base
 * fragment's injector, so presenter injection follows the same path as other BaseMvpFragment
 * screens.
 */
package com.telmezo.Onlivery_v3.ui.main.eWallet.moneyvoucher.money;

import com.telmezo.Onlivery_v3.ui.base.BaseMvpFragment_MembersInjector;
import com.telmezo.Onlivery_v3.ui.main.eWallet.moneyvoucher.EwalletMoneyVoucherPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EwalletMoneyFragment_MembersInjector
    implements MembersInjector<EwalletMoneyFragment> {
  private final Provider<EwalletMoneyVoucherPresenter> presenterProvider;

  public EwalletMoneyFragment_MembersInjector(
      Provider<EwalletMoneyVoucherPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EwalletMoneyFragment> create(
      Provider<EwalletMoneyVoucherPresenter> presenterProvider) {
    return new EwalletMoneyFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EwalletMoneyFragment instance) {
    // A null fragment is rejected with a NullPointerException before anything is delegated.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
