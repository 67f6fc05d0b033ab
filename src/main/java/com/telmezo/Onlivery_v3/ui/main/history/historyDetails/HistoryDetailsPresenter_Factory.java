/*
 * Supplies HistoryDetailsPresenter instances: each get() builds a new presenter from a DataManager
 * taken from its provider, runs the members injector on it, and returns it. create is a static
 * shortcut to the constructor.
 */
package com.telmezo.Onlivery_v3.ui.main.history.historyDetails;

import com.telmezo.Onlivery_v3.data.remote.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HistoryDetailsPresenter_Factory implements Factory<HistoryDetailsPresenter> {
  private final MembersInjector<HistoryDetailsPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public HistoryDetailsPresenter_Factory(
      MembersInjector<HistoryDetailsPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // The asserts run only when assertions are enabled; without them, null arguments are stored
    // unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public HistoryDetailsPresenter get() {
    // The constructor receives its argument first, and field injection runs on the finished object
    // afterwards, so injected fields are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector, new HistoryDetailsPresenter(dataManagerProvider.get()));
  }

  public static Factory<HistoryDetailsPresenter> create(
      MembersInjector<HistoryDetailsPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new HistoryDetailsPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
