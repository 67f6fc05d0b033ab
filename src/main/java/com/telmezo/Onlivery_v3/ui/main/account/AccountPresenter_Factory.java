/*
 * Builds AccountPresenter instances. Each call to get creates a new presenter from the DataManager
 * provider, then runs the members injector on it before returning it.
 */
package com.telmezo.Onlivery_v3.ui.main.account;

import com.telmezo.Onlivery_v3.data.remote.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AccountPresenter_Factory implements Factory<AccountPresenter> {
  private final MembersInjector<AccountPresenter> accountPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public AccountPresenter_Factory(
      MembersInjector<AccountPresenter> accountPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    // These null checks run only when Java assertions are enabled.
    assert accountPresenterMembersInjector != null;
    this.accountPresenterMembersInjector = accountPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AccountPresenter get() {
    // Constructor injection happens first, so member injection works on an already constructed
    // presenter.
    return MembersInjectors.injectMembers(
        accountPresenterMembersInjector, new AccountPresenter(dataManagerProvider.get()));
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static Factory<AccountPresenter> create(
      MembersInjector<AccountPresenter> accountPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new AccountPresenter_Factory(accountPresenterMembersInjector, dataManagerProvider);
  }
}
