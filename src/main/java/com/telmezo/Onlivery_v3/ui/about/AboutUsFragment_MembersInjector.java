/*
 * Injects an AboutUsFragment's presenter by delegating to the base fragment's injector with the
 * stored provider. injectMembers rejects a null fragment with a NullPointerException, and create
 * is the static entry point.
 */
package com.telmezo.Onlivery_v3.ui.about;

import com.telmezo.Onlivery_v3.ui.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutUsFragment_MembersInjector implements MembersInjector<AboutUsFragment> {
  private final Provider<AboutUsPresenter> presenterProvider;

  public AboutUsFragment_MembersInjector(Provider<AboutUsPresenter> presenterProvider) {
    // This assert runs only when assertions are enabled. Otherwise a null provider is stored as
    // is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AboutUsFragment> create(
      Provider<AboutUsPresenter> presenterProvider) {
    return new AboutUsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AboutUsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
