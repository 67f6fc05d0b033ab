/*
 * Supplies an UpdatesActivity's presenter for Dagger by handing the presenter provider to
 * BaseMvpActivity_MembersInjector.injectPresenter.
 */
package com.telmezo.Onlivery_v3.ui.updates;

import com.telmezo.Onlivery_v3.ui.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdatesActivity_MembersInjector implements MembersInjector<UpdatesActivity> {
  private final Provider<UpdatesPresenter> presenterProvider;

  public UpdatesActivity_MembersInjector(Provider<UpdatesPresenter> presenterProvider) {
    // The assert checks only when assertions are enabled; otherwise a null provider is stored.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UpdatesActivity> create(
      Provider<UpdatesPresenter> presenterProvider) {
    return new UpdatesActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UpdatesActivity instance) {
    // A null activity fails at once with an explicit message rather than inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
