/*
 * Injects AddressModificationFragment's presenter by passing the fragment and a presenter provider
 * to the base fragment's presenter injector.
 */
package com.telmezo.Onlivery_v3.ui.address;

import com.telmezo.Onlivery_v3.ui.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressModificationFragment_MembersInjector
        implements MembersInjector<AddressModificationFragment> {
    private final Provider<AddressPresenter> presenterProvider;

    public AddressModificationFragment_MembersInjector(
            Provider<AddressPresenter> presenterProvider) {
        // The assert runs only when Java assertions are enabled; otherwise a null provider is
        // stored as it is.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AddressModificationFragment> create(
            Provider<AddressPresenter> presenterProvider) {
        return new AddressModificationFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AddressModificationFragment instance) {
        // A null fragment fails at once with a NullPointerException, before any injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    }
}
