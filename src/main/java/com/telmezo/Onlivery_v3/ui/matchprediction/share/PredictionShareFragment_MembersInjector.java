/*
 * Injects a PredictionShareFragment's presenter for Dagger. The constructor or create stores a
 * Provider of PredictionSharePresenter. injectMembers then hands the fragment and that provider to
 * BaseMvpFragment_MembersInjector.injectPresenter, so the presenter is assigned there and not in
 * this class.
 */
package com.telmezo.Onlivery_v3.ui.matchprediction.share;

import com.telmezo.Onlivery_v3.ui.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PredictionShareFragment_MembersInjector implements MembersInjector<PredictionShareFragment> {
    private final Provider<PredictionSharePresenter> presenterProvider;

    public PredictionShareFragment_MembersInjector(Provider<PredictionSharePresenter> presenterProvider) {
        // Java assertions are off unless enabled, so this null check may not run.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PredictionShareFragment> create(Provider<PredictionSharePresenter> provider) {
        return new PredictionShareFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(PredictionShareFragment instance) {
        // A null fragment is rejected with a NullPointerException before any injection is
        // attempted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    }
}
