/*
 * Supplies a FilterSortActivity with its presenter under Dagger's MembersInjector contract. The
 * injector holds a provider of FilterSortPresenter, and on injectMembers it passes the activity
 * and that provider to the base MVP activity injector's injectPresenter.
 */
package com.telmezo.Onlivery_v3.ui.main.home.filter;

import com.telmezo.Onlivery_v3.ui.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterSortActivity_MembersInjector
    implements MembersInjector<FilterSortActivity> {
  private final Provider<FilterSortPresenter> presenterProvider;

  public FilterSortActivity_MembersInjector(Provider<FilterSortPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FilterSortActivity> create(
      Provider<FilterSortPresenter> presenterProvider) {
    return new FilterSortActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FilterSortActivity instance) {
    // A null activity is refused here with an explicit message before the provider is handed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
