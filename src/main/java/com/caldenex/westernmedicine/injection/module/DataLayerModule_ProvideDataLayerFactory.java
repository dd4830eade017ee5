/*
 * Produces the DataLayer by calling DataLayerModule.provideDataLayer on the module instance it
 * holds. Each get() builds a new object; the component keeps one by wrapping this factory in
 * DoubleCheck.
 */
package com.caldenex.westernmedicine.injection.module;

import com.caldenex.westernmedicine.injection.DataLayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataLayerModule_ProvideDataLayerFactory
    implements Factory<DataLayer> {
  private final DataLayerModule module;

  public DataLayerModule_ProvideDataLayerFactory(DataLayerModule module) {
    this.module = module;
  }

  @Override
  public DataLayer get() {
    // Turns a null result into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideDataLayer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataLayer> create(DataLayerModule module) {
    return new DataLayerModule_ProvideDataLayerFactory(module);
  }

  /** Proxies {@link DataLayerModule#provideDataLayer()}. */
  public static DataLayer proxyProvideDataLayer(DataLayerModule instance) {
    // Direct call that skips the null check.
    return instance.provideDataLayer();
  }
}
