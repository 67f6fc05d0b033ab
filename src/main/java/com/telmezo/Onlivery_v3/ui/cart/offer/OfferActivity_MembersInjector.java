/*
 * Injects an OfferActivity's presenter. create wraps the OfferPresenter provider, and
 * injectMembers throws NullPointerException for a null activity before handing the activity and
 * that provider to BaseMvpActivity_MembersInjector.injectPresenter.
 */
package com.telmezo.Onlivery_v3.ui.cart.offer;

import com.telmezo.Onlivery_v3.ui.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfferActivity_MembersInjector implements MembersInjector<OfferActivity> {
  private final Provider<OfferPresenter> presenterProvider;

  public OfferActivity_MembersInjector(Provider<OfferPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OfferActivity> create(
      Provider<OfferPresenter> presenterProvider) {
    return new OfferActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OfferActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
