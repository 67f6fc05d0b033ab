/*
 * Builds PredictionScorePresenter instances for Dagger. get takes a DataManager from its provider
 * and constructs the presenter with it. It then passes the new presenter through the members
 * injector and returns the result.
 */
package com.telmezo.Onlivery_v3.ui.matchprediction.score;

import com.telmezo.Onlivery_v3.data.remote.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PredictionScorePresenter_Factory implements Factory<PredictionScorePresenter> {
  private final MembersInjector<PredictionScorePresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public PredictionScorePresenter_Factory(
      MembersInjector<PredictionScorePresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public PredictionScorePresenter get() {
    // Every call creates a new presenter and asks the provider for a DataManager again. Whether
    // that DataManager is shared depends on the provider passed to create.
    return MembersInjectors.injectMembers(
        membersInjector, new PredictionScorePresenter(dataManagerProvider.get()));
  }

  public static Factory<PredictionScorePresenter> create(
      MembersInjector<PredictionScorePresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new PredictionScorePresenter_Factory(membersInjector, dataManagerProvider);
  }
}
