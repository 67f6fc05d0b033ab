/*
 * Builds CartPresenter instances for Dagger. get() takes a DataManager from the provider,
 * constructs the presenter, then runs the members injector on it before returning. create just
 * wraps the two dependencies in a new factory, so each get() call yields a fresh presenter.
 */
package com.telmezo.Onlivery_v3.ui.cart;

import com.telmezo.Onlivery_v3.data.remote.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CartPresenter_Factory implements Factory<CartPresenter> {
    private final MembersInjector<CartPresenter> cartPresenterMembersInjector;
    private final Provider<DataManager> dataManagerProvider;

    /**
     * These asserts reject null dependencies only when JVM assertions are enabled; otherwise nulls
     * pass through.
     */
    public CartPresenter_Factory(MembersInjector<CartPresenter> cartPresenterMembersInjector, Provider<DataManager> dataManagerProvider) {
        assert cartPresenterMembersInjector != null;
        this.cartPresenterMembersInjector = cartPresenterMembersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public CartPresenter get() {
        return (CartPresenter) MembersInjectors.injectMembers(this.cartPresenterMembersInjector, new CartPresenter(this.dataManagerProvider.get()));
    }

    public static Factory<CartPresenter> create(MembersInjector<CartPresenter> cartPresenterMembersInjector, Provider<DataManager> dataManagerProvider) {
        return new CartPresenter_Factory(cartPresenterMembersInjector, dataManagerProvider);
    }
}
