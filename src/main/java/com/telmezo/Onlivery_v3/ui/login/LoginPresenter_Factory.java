/*
 * Makes LoginPresenter instances for Dagger. get builds a new presenter from the DataManager its
 * provider supplies, and then runs the members injector on it. Each call returns a new instance.
 */
package com.telmezo.Onlivery_v3.ui.login;

import com.telmezo.Onlivery_v3.data.remote.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
	private final MembersInjector<LoginPresenter> membersInjector;
	private final Provider<DataManager> dataManagerProvider;

	public LoginPresenter_Factory(MembersInjector<LoginPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert dataManagerProvider != null;
		this.dataManagerProvider = dataManagerProvider;
	}

	@Override
	public LoginPresenter get() {
		// Constructor injection comes first and field injection second, so injected fields are not
		// yet set while the constructor runs.
		return MembersInjectors.injectMembers(membersInjector, new LoginPresenter(dataManagerProvider.get()));
	}

	/**
	 * Static entry point that wraps the two providers; no presenter is built until get is called.
	 */
	public static Factory<LoginPresenter> create(MembersInjector<LoginPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
		return new LoginPresenter_Factory(membersInjector, dataManagerProvider);
	}
}
