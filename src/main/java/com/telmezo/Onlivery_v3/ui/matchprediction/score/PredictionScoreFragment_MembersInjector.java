/*
 * Supplies a PredictionScoreFragment with its presenter under Dagger's MembersInjector contract.
 * It holds a provider of PredictionScorePresenter, and on injectMembers it passes the fragment and
 * that provider to the base MVP fragment injector's injectPresenter.
 */
package com.telmezo.Onlivery_v3.ui.matchprediction.score;

import com.telmezo.Onlivery_v3.ui.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PredictionScoreFragment_MembersInjector
    implements MembersInjector<PredictionScoreFragment> {
  private final Provider<PredictionScorePresenter> presenterProvider;

  public PredictionScoreFragment_MembersInjector(
      Provider<PredictionScorePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PredictionScoreFragment> create(
      Provider<PredictionScorePresenter> presenterProvider) {
    return new PredictionScoreFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PredictionScoreFragment instance) {
    // A null fragment is refused with an explicit message before the provider is handed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
