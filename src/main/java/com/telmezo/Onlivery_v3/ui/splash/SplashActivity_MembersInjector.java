/*
 * Injects SplashActivity by passing a presenter from the supplied provider to the base activity's
 * injector. A null activity is rejected with a NullPointerException. The provider null check is an
 * assert, so it runs only when assertions are enabled.
 */
package com.telmezo.Onlivery_v3.ui.splash;

import com.telmezo.Onlivery_v3.ui.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter> presenterProvider;

  public SplashActivity_MembersInjector(Provider<SplashPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<SplashPresenter> presenterProvider) {
    return new SplashActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field belongs to BaseMvpActivity, so that class's injector does the
    // assignment.
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
