/*
 * Injects the presenter into a ProductCustomizationActivity by handing the activity and its
 * presenter provider to BaseMvpActivity_MembersInjector.injectPresenter. create is a static
 * factory that builds the same injector.
 */
package com.telmezo.Onlivery_v3.ui.product;

import com.telmezo.Onlivery_v3.ui.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductCustomizationActivity_MembersInjector
    implements MembersInjector<ProductCustomizationActivity> {
  private final Provider<ProductCustomizationPresenter> presenterProvider;

  public ProductCustomizationActivity_MembersInjector(
      Provider<ProductCustomizationPresenter> presenterProvider) {
    // The assert runs only when assertions are enabled, so with them off a null provider is stored
    // as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProductCustomizationActivity> create(
      Provider<ProductCustomizationPresenter> presenterProvider) {
    return new ProductCustomizationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProductCustomizationActivity instance) {
    // A null activity throws NullPointerException before any injection is tried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
