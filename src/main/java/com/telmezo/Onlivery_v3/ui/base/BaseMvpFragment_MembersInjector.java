/*
 * Supplies the presenter to a BaseMvpFragment by writing its presenter field from a Provider.
 * injectMembers rejects a null fragment; the static injectPresenter does the same write without
 * that check.
 */
package com.telmezo.Onlivery_v3.ui.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMvpFragment_MembersInjector<P extends BasePresenter>
    implements MembersInjector<BaseMvpFragment<P>> {
  private final Provider<P> presenterProvider;

  public BaseMvpFragment_MembersInjector(Provider<P> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static <P extends BasePresenter> MembersInjector<BaseMvpFragment<P>> create(
      Provider<P> presenterProvider) {
    return new BaseMvpFragment_MembersInjector<P>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpFragment<P> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the Provider again, so whether fragments share one presenter depends on the
    // Provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static <P extends BasePresenter> void injectPresenter(
      BaseMvpFragment<P> instance, Provider<P> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
