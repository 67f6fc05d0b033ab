/*
 * Builds a new ProductCustomizationPresenter on each get. It takes a DataManager from its
 * provider, constructs the presenter with it, and then runs the members injector on that object
 * before returning it.
 */
package com.telmezo.Onlivery_v3.ui.product;

import com.telmezo.Onlivery_v3.data.remote.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProductCustomizationPresenter_Factory implements Factory<ProductCustomizationPresenter> {
  private final MembersInjector<ProductCustomizationPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public ProductCustomizationPresenter_Factory(
      MembersInjector<ProductCustomizationPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // These null checks run only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ProductCustomizationPresenter get() {
    // Construction comes first and member injection second, so injected fields are not yet set
    // while the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector, new ProductCustomizationPresenter(dataManagerProvider.get()));
  }

  public static Factory<ProductCustomizationPresenter> create(
      MembersInjector<ProductCustomizationPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new ProductCustomizationPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
