/*
 * Injects the cart activity's presenter through a Dagger members injector. The constructor stores
 * the presenter provider, and injectMembers rejects a null activity before passing that provider
 * to the base activity's injector.
 */
package com.telmezo.Onlivery_v3.ui.cart;

import com.telmezo.Onlivery_v3.ui.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartActivity_MembersInjector implements MembersInjector<CartActivity> {
  private final Provider<CartPresenter> presenterProvider;

  public CartActivity_MembersInjector(Provider<CartPresenter> presenterProvider) {
    // This null check runs only when Java assertions are enabled; otherwise a null provider is
    // stored as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CartActivity> create(Provider<CartPresenter> presenterProvider) {
    return new CartActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CartActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
