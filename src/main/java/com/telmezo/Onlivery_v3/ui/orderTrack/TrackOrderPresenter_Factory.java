/*
 * Creates TrackOrderPresenter instances for Dagger. get builds a new presenter from the
 * DataManager the provider returns, then runs the members injector on it before returning it.
 * create is the static entry point used to wire this factory.
 */
package com.telmezo.Onlivery_v3.ui.orderTrack;

import com.telmezo.Onlivery_v3.data.remote.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TrackOrderPresenter_Factory implements Factory<TrackOrderPresenter> {
  private final MembersInjector<TrackOrderPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public TrackOrderPresenter_Factory(
      MembersInjector<TrackOrderPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // Checked only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public TrackOrderPresenter get() {
    // Each call builds a new presenter; member injection runs after the constructor, so fields
    // injected there are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector, new TrackOrderPresenter(dataManagerProvider.get()));
  }

  public static Factory<TrackOrderPresenter> create(
      MembersInjector<TrackOrderPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new TrackOrderPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
