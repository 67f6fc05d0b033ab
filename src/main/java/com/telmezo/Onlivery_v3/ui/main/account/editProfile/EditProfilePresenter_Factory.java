/*
 * Creates an EditProfilePresenter each time get is called, passing a DataManager from its provider
 * to the constructor and then running the members injector on the new instance.
 */
package com.telmezo.Onlivery_v3.ui.main.account.editProfile;

import com.telmezo.Onlivery_v3.data.remote.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditProfilePresenter_Factory implements Factory<EditProfilePresenter> {
  private final MembersInjector<EditProfilePresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public EditProfilePresenter_Factory(
      MembersInjector<EditProfilePresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // Plain asserts, checked only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public EditProfilePresenter get() {
    // Nothing is cached: each call builds a new presenter and asks the provider for a DataManager
    // again.
    return MembersInjectors.injectMembers(
        membersInjector, new EditProfilePresenter(dataManagerProvider.get()));
  }

  public static Factory<EditProfilePresenter> create(
      MembersInjector<EditProfilePresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new EditProfilePresenter_Factory(membersInjector, dataManagerProvider);
  }
}
