/*
 * Produces the purchase-medicine data source by calling DataLayerModule.purchaseMedicineDataSource
 * on the module it holds. Each get() yields a new PurchaseMedicineRepository; the component wraps
 * this factory in DoubleCheck to keep just one.
 */
package com.caldenex.westernmedicine.injection.module;

import com.caldenex.westernmedicine.injection.DataLayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataLayerModule_PurchaseMedicineDataSourceFactory
    implements Factory<DataLayer.PurchaseMedicineDataSource> {
  private final DataLayerModule module;

  public DataLayerModule_PurchaseMedicineDataSourceFactory(DataLayerModule module) {
    this.module = module;
  }

  @Override
  public DataLayer.PurchaseMedicineDataSource get() {
    // A null result becomes a NullPointerException here instead of being injected.
    return Preconditions.checkNotNull(
        module.purchaseMedicineDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataLayer.PurchaseMedicineDataSource> create(DataLayerModule module) {
    return new DataLayerModule_PurchaseMedicineDataSourceFactory(module);
  }

  /** Proxies {@link DataLayerModule#purchaseMedicineDataSource()}. */
  public static DataLayer.PurchaseMedicineDataSource proxyPurchaseMedicineDataSource(DataLayerModule instance) {
    // Direct module call with no null check.
    return instance.purchaseMedicineDataSource();
  }
}
