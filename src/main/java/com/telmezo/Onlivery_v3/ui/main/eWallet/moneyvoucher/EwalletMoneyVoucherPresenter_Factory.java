/*
 * Builds voucher-screen presenters for Dagger. get() constructs an EwalletMoneyVoucherPresenter
 * from the DataManager that dataManagerProvider supplies, then runs membersInjector on it before
 * returning it. The factory keeps no presenter of its own, so each get() call yields a fresh
 * instance; create() only wraps the constructor.
 */
package com.telmezo.Onlivery_v3.ui.main.eWallet.moneyvoucher;

import com.telmezo.Onlivery_v3.data.remote.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EwalletMoneyVoucherPresenter_Factory
    implements Factory<EwalletMoneyVoucherPresenter> {
  private final MembersInjector<EwalletMoneyVoucherPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public EwalletMoneyVoucherPresenter_Factory(
      MembersInjector<EwalletMoneyVoucherPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // These null checks are Java asserts, so they run only when assertions are enabled; otherwise
    // a null is stored and only fails later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public EwalletMoneyVoucherPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new EwalletMoneyVoucherPresenter(dataManagerProvider.get()));
  }

  public static Factory<EwalletMoneyVoucherPresenter> create(
      MembersInjector<EwalletMoneyVoucherPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new EwalletMoneyVoucherPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
