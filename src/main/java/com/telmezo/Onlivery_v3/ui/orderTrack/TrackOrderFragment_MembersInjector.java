/*
 * Fills a TrackOrderFragment's presenter by handing the provider to BaseMvpFragment's injector, so
 * the presenter lands in the base class field that getPresenter reads.
 */
package com.telmezo.Onlivery_v3.ui.orderTrack;

import com.telmezo.Onlivery_v3.ui.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackOrderFragment_MembersInjector
    implements MembersInjector<TrackOrderFragment> {
  private final Provider<TrackOrderPresenter> presenterProvider;

  public TrackOrderFragment_MembersInjector(Provider<TrackOrderPresenter> presenterProvider) {
    // Checked only when JVM assertions are enabled; otherwise a null provider is stored as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TrackOrderFragment> create(
      Provider<TrackOrderPresenter> presenterProvider) {
    return new TrackOrderFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TrackOrderFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Delegates to the base injector, so this fragment sets nothing of its own.
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
