/*
 * Sets the presenter on a FavoriteFragment after the fragment exists, since fragments are not
 * built through an injected constructor. create wraps a presenter provider, and injectMembers
 * rejects a null fragment before passing that provider to the base fragment's injector, which
 * makes the assignment.
 */
package com.telmezo.Onlivery_v3.ui.main.home.favorite;

import com.telmezo.Onlivery_v3.ui.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoriteFragment_MembersInjector implements MembersInjector<FavoriteFragment> {
  private final Provider<FavoritePresenter> presenterProvider;

  public FavoriteFragment_MembersInjector(Provider<FavoritePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FavoriteFragment> create(
      Provider<FavoritePresenter> presenterProvider) {
    return new FavoriteFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FavoriteFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
