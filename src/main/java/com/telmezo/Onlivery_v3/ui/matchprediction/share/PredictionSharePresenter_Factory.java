/*
 * Builds PredictionSharePresenter instances for Dagger. Each get() takes a DataManager from its
 * provider and constructs a new presenter with it. It then runs the members injector over that
 * presenter before returning it. Nothing is cached, so every get() yields a separate presenter.
 */
package com.telmezo.Onlivery_v3.ui.matchprediction.share;

import com.telmezo.Onlivery_v3.data.remote.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PredictionSharePresenter_Factory implements Factory<PredictionSharePresenter> {
    private final MembersInjector<PredictionSharePresenter> aMembersInjector;
    private final Provider<DataManager> aDataManagerProvider;

    public PredictionSharePresenter_Factory(MembersInjector<PredictionSharePresenter> injector,
            Provider<DataManager> manager) {
        assert injector != null;
        this.aMembersInjector = injector;
        assert manager != null;
        this.aDataManagerProvider = manager;
    }

    @Override
    public PredictionSharePresenter get() {
        // Constructor injection comes first; MembersInjectors.injectMembers then applies field and
        // method injection, and its result is returned.
        return MembersInjectors.injectMembers(aMembersInjector, new PredictionSharePresenter(aDataManagerProvider.get()));
    }

    public static Factory<PredictionSharePresenter> create(MembersInjector<PredictionSharePresenter> injector,
            Provider<DataManager> provider) {
        return new PredictionSharePresenter_Factory(injector, provider);
    }
}
