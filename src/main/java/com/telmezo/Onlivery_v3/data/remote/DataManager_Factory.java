/*
 * Dagger factory for DataManager. Each get() call asks the Provider for an OnliveryService and
 * builds a new DataManager around it.
 */
package com.telmezo.Onlivery_v3.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataManager_Factory implements Factory<DataManager> {
  private final Provider<OnliveryService> serviceProvider;

  public DataManager_Factory(Provider<OnliveryService> serviceProvider) {
    // Checked only when the JVM runs with assertions enabled.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DataManager get() {
    return new DataManager(serviceProvider.get());
  }

  public static Factory<DataManager> create(Provider<OnliveryService> serviceProvider) {
    return new DataManager_Factory(serviceProvider);
  }
}
