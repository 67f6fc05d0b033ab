/*
 * Injects the presenter into a HistoryDetailsActivity by passing its provider to
 * BaseMvpActivity_MembersInjector.injectPresenter; create is a static shortcut to the constructor.
 */
package com.telmezo.Onlivery_v3.ui.main.history.historyDetails;

import com.telmezo.Onlivery_v3.ui.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryDetailsActivity_MembersInjector implements MembersInjector<HistoryDetailsActivity> {
  private final Provider<HistoryDetailsPresenter> presenterProvider;

  public HistoryDetailsActivity_MembersInjector(Provider<HistoryDetailsPresenter> presenterProvider) {
    // The assert is checked only when assertions are enabled; otherwise a null provider is stored
    // as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HistoryDetailsActivity> create(
      Provider<HistoryDetailsPresenter> presenterProvider) {
    return new HistoryDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HistoryDetailsActivity instance) {
    // A null activity is rejected before any injection is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
