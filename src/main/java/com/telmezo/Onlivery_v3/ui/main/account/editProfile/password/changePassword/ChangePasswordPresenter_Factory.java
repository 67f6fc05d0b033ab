/*
 * Builds ChangePasswordPresenter objects with a DataManager from its provider, then runs the
 * members injector on each one.
 */
package com.telmezo.Onlivery_v3.ui.main.account.editProfile.password.changePassword;

import com.telmezo.Onlivery_v3.data.remote.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChangePasswordPresenter_Factory implements Factory<ChangePasswordPresenter> {
  private final MembersInjector<ChangePasswordPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public ChangePasswordPresenter_Factory(
      MembersInjector<ChangePasswordPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ChangePasswordPresenter get() {
    // Each get call builds a new presenter and runs the members injector on it before returning
    // it.
    return MembersInjectors.injectMembers(
        membersInjector, new ChangePasswordPresenter(dataManagerProvider.get()));
  }

  public static Factory<ChangePasswordPresenter> create(
      MembersInjector<ChangePasswordPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new ChangePasswordPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
