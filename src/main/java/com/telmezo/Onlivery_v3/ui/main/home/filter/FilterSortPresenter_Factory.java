/*
 * Builds FilterSortPresenter instances for Dagger. Each get call takes a DataManager from its
 * provider and passes it to the presenter constructor. It then runs the members injector over the
 * new presenter and returns it.
 */
package com.telmezo.Onlivery_v3.ui.main.home.filter;

import com.telmezo.Onlivery_v3.data.remote.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FilterSortPresenter_Factory implements Factory<FilterSortPresenter> {
  private final MembersInjector<FilterSortPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public FilterSortPresenter_Factory(
      MembersInjector<FilterSortPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FilterSortPresenter get() {
    // A new presenter is made on every call and nothing is cached here, so keeping a single
    // instance depends on whatever wraps this factory.
    return MembersInjectors.injectMembers(
        membersInjector, new FilterSortPresenter(dataManagerProvider.get()));
  }

  public static Factory<FilterSortPresenter> create(
      MembersInjector<FilterSortPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new FilterSortPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
