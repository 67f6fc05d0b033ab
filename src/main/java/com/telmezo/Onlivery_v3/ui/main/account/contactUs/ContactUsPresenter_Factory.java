/*
 * Supplies ContactUsPresenter instances. Each get() builds a new presenter from the current
 * DataManager provider value, then runs the members injector on it so any injected fields and
 * methods inherited from its base classes are set before it is returned.
 */
package com.telmezo.Onlivery_v3.ui.main.account.contactUs;

import com.telmezo.Onlivery_v3.data.remote.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ContactUsPresenter_Factory implements Factory<ContactUsPresenter> {
  private final MembersInjector<ContactUsPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public ContactUsPresenter_Factory(
      MembersInjector<ContactUsPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // These assertions run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ContactUsPresenter get() {
    // Each call creates a new presenter; whether the instance is shared is decided by the
    // component, not here.
    return MembersInjectors.injectMembers(
        membersInjector, new ContactUsPresenter(dataManagerProvider.get()));
  }

  public static Factory<ContactUsPresenter> create(
      MembersInjector<ContactUsPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new ContactUsPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
