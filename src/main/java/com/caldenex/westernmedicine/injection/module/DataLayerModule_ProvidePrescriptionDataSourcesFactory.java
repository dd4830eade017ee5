/*
 * Produces the prescription data source by calling DataLayerModule.providePrescriptionDataSources
 * on the module it holds. Each get() returns a new PrescriptionRepository; the component's
 * DoubleCheck wrapper is what makes one instance shared.
 */
package com.caldenex.westernmedicine.injection.module;

import com.caldenex.westernmedicine.injection.DataLayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataLayerModule_ProvidePrescriptionDataSourcesFactory
    implements Factory<DataLayer.PrescriptionDataSource> {
  private final DataLayerModule module;

  public DataLayerModule_ProvidePrescriptionDataSourcesFactory(DataLayerModule module) {
    this.module = module;
  }

  @Override
  public DataLayer.PrescriptionDataSource get() {
    // A null from the module fails here with a NullPointerException rather than reaching the
    // injector.
    return Preconditions.checkNotNull(
        module.providePrescriptionDataSources(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataLayer.PrescriptionDataSource> create(DataLayerModule module) {
    return new DataLayerModule_ProvidePrescriptionDataSourcesFactory(module);
  }

  /** Proxies {@link DataLayerModule#providePrescriptionDataSources()}. */
  public static DataLayer.PrescriptionDataSource proxyProvidePrescriptionDataSources(DataLayerModule instance) {
    // Calls the module directly with no null check.
    return instance.providePrescriptionDataSources();
  }
}
