/*
 * Produces the user data source by calling DataLayerModule.provideUserDataSource on the module it
 * holds. Every get() yields a new UserRepository; sharing comes from the component's DoubleCheck
 * wrapper.
 */
package com.caldenex.westernmedicine.injection.module;

import com.caldenex.westernmedicine.injection.DataLayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataLayerModule_ProvideUserDataSourceFactory
    implements Factory<DataLayer.UserDataSource> {
  private final DataLayerModule module;

  public DataLayerModule_ProvideUserDataSourceFactory(DataLayerModule module) {
    this.module = module;
  }

  @Override
  public DataLayer.UserDataSource get() {
    // Rejects a null module result with a NullPointerException and this message.
    return Preconditions.checkNotNull(
        module.provideUserDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataLayer.UserDataSource> create(DataLayerModule module) {
    return new DataLayerModule_ProvideUserDataSourceFactory(module);
  }

  /** Proxies {@link DataLayerModule#provideUserDataSource()}. */
  public static DataLayer.UserDataSource proxyProvideUserDataSource(DataLayerModule instance) {
    // Skips the null check.
    return instance.provideUserDataSource();
  }
}
