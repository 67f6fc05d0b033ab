/*
 * Supplies HistoryPresenter instances for dependency injection. Each get() builds a new presenter
 * with a DataManager from the provider, then passes it through the members injector before
 * returning it. The constructor asserts that both providers are non-null, which is only checked
 * when Java assertions are enabled.
 */
package com.telmezo.Onlivery_v3.ui.main.history;

import com.telmezo.Onlivery_v3.data.remote.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HistoryPresenter_Factory implements Factory<HistoryPresenter> {
  private final MembersInjector<HistoryPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public HistoryPresenter_Factory(
      MembersInjector<HistoryPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public HistoryPresenter get() {
    // Constructor injection first, member injection second, and no caching, so every call returns
    // a new presenter.
    return MembersInjectors.injectMembers(
        membersInjector, new HistoryPresenter(dataManagerProvider.get()));
  }

  public static Factory<HistoryPresenter> create(
      MembersInjector<HistoryPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new HistoryPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
