/*
 * Fills a BaseMvpActivity's presenter field with a new value from the provider. injectMembers
 * rejects a null activity with NullPointerException, while the static injectPresenter makes the
 * same assignment without that check. It sits in the same package because presenter is
 * package-private.
 */
package com.telmezo.Onlivery_v3.ui.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMvpActivity_MembersInjector<P extends com.lanlera.ui.base.BasePresenter> implements MembersInjector<BaseMvpActivity<P>> {
  private final Provider<P> presenterProvider;

  public BaseMvpActivity_MembersInjector(Provider<P> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static <P extends com.lanlera.ui.base.BasePresenter> MembersInjector<BaseMvpActivity<P>> create(Provider<P> presenterProvider) {
    return new BaseMvpActivity_MembersInjector<P>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpActivity<P> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static <P extends com.lanlera.ui.base.BasePresenter> void injectPresenter(BaseMvpActivity<P> instance, Provider<P> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
