/*
 * Injects the presenter into a LoginActivity for Dagger. It holds a LoginPresenter provider and
 * hands it to BaseMvpActivity_MembersInjector.injectPresenter for each instance injected.
 */
package com.telmezo.Onlivery_v3.ui.login;

import com.telmezo.Onlivery_v3.ui.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
	private final Provider<LoginPresenter> presenterProvider;

	public LoginActivity_MembersInjector(Provider<LoginPresenter> presenterProvider) {
		// The assert is checked only when assertions are enabled at runtime.
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> presenterProvider) {
		return new LoginActivity_MembersInjector(presenterProvider);
	}

	@Override
	public void injectMembers(LoginActivity instance) {
		// A null instance is rejected before any injection is tried.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
	}
}
