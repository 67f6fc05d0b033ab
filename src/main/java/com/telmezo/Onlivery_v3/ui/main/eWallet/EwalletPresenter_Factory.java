/*
 * Builds an EwalletPresenter by constructing it with a DataManager taken from its provider and
 * then running the members injector on that new instance, so constructor injection happens before
 * member injection.
 */
package com.telmezo.Onlivery_v3.ui.main.eWallet;

import com.telmezo.Onlivery_v3.data.remote.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EwalletPresenter_Factory implements Factory<EwalletPresenter> {
  private final MembersInjector<EwalletPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public EwalletPresenter_Factory(
      MembersInjector<EwalletPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public EwalletPresenter get() {
    // Each call to get creates a fresh presenter and asks the provider for a DataManager again.
    return MembersInjectors.injectMembers(membersInjector, new EwalletPresenter(dataManagerProvider.get()));
  }

  public static Factory<EwalletPresenter> create(
      MembersInjector<EwalletPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new EwalletPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
