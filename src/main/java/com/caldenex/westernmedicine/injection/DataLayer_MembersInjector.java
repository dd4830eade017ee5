/*
 * Fills DataLayer's three data-source fields from Dagger providers. The constructor or create
 * keeps one Provider per field. injectMembers then calls each provider's get once and assigns the
 * result straight to the instance's fields. So the DataLayer must already exist, and those fields
 * must be visible from this package.
 */
package com.caldenex.westernmedicine.injection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataLayer_MembersInjector implements MembersInjector<DataLayer> {
  private final Provider<DataLayer.UserDataSource> mUserDataSourceProvider;

  private final Provider<DataLayer.PrescriptionDataSource> mPrescriptionDataSourceProvider;

  private final Provider<DataLayer.PurchaseMedicineDataSource> mPurchaseMedicineDataSourceProvider;

  public DataLayer_MembersInjector(
      Provider<DataLayer.UserDataSource> mUserDataSourceProvider,
      Provider<DataLayer.PrescriptionDataSource> mPrescriptionDataSourceProvider,
      Provider<DataLayer.PurchaseMedicineDataSource> mPurchaseMedicineDataSourceProvider) {
    this.mUserDataSourceProvider = mUserDataSourceProvider;
    this.mPrescriptionDataSourceProvider = mPrescriptionDataSourceProvider;
    this.mPurchaseMedicineDataSourceProvider = mPurchaseMedicineDataSourceProvider;
  }

  public static MembersInjector<DataLayer> create(
      Provider<DataLayer.UserDataSource> mUserDataSourceProvider,
      Provider<DataLayer.PrescriptionDataSource> mPrescriptionDataSourceProvider,
      Provider<DataLayer.PurchaseMedicineDataSource> mPurchaseMedicineDataSourceProvider) {
    return new DataLayer_MembersInjector(
        mUserDataSourceProvider, mPrescriptionDataSourceProvider, mPurchaseMedicineDataSourceProvider);
  }

  @Override
  public void injectMembers(DataLayer instance) {
    // A null target fails at once with a NullPointerException, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field takes whatever its provider yields on this call. Whether that is a shared object
    // or a new one depends on the provider's scope, not on this class.
    instance.mUserDataSource = mUserDataSourceProvider.get();
    instance.mPrescriptionDataSource = mPrescriptionDataSourceProvider.get();
    instance.mPurchaseMedicineDataSource = mPurchaseMedicineDataSourceProvider.get();
  }
}
