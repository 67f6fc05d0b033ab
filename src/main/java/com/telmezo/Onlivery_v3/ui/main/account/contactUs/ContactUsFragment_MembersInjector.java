/*
 * Injects ContactUsFragment by passing its presenter provider to
 * BaseMvpFragment_MembersInjector.injectPresenter, so the presenter is set in the base class.
 */
package com.telmezo.Onlivery_v3.ui.main.account.contactUs;

import com.telmezo.Onlivery_v3.ui.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactUsFragment_MembersInjector implements MembersInjector<ContactUsFragment> {
  private final Provider<ContactUsPresenter> presenterProvider;

  public ContactUsFragment_MembersInjector(Provider<ContactUsPresenter> presenterProvider) {
    // This check runs only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ContactUsFragment> create(
      Provider<ContactUsPresenter> presenterProvider) {
    return new ContactUsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ContactUsFragment instance) {
    // A null fragment fails here with a clear message before any injection is tried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
