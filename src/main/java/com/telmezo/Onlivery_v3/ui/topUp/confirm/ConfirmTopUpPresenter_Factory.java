/*
 * Creates ConfirmTopUpPresenter instances for injection: each get() builds a new presenter with a
 * DataManager from its provider, then runs the members injector on it.
 */
package com.telmezo.Onlivery_v3.ui.topUp.confirm;

import com.telmezo.Onlivery_v3.data.remote.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ConfirmTopUpPresenter_Factory implements Factory<ConfirmTopUpPresenter> {
  private final MembersInjector<ConfirmTopUpPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public ConfirmTopUpPresenter_Factory(
      MembersInjector<ConfirmTopUpPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // These asserts only take effect when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ConfirmTopUpPresenter get() {
    // Constructor injection happens first, and field injection is then applied to the same
    // instance before it is returned.
    return MembersInjectors.injectMembers(
        membersInjector, new ConfirmTopUpPresenter(dataManagerProvider.get()));
  }

  public static Factory<ConfirmTopUpPresenter> create(
      MembersInjector<ConfirmTopUpPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new ConfirmTopUpPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
