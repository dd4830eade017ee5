/*
 * Copies a DataLayer from its provider into the mDataLayer field of a BaseActivity. injectMembers
 * throws NullPointerException for a null activity before it asks the provider, while the static
 * injectMDataLayer sets the field without that check. The provider is read on every call, so each
 * injection gets whatever it returns at that moment.
 */
package com.caldenex.westernmedicine.base;

import com.caldenex.westernmedicine.injection.DataLayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<DataLayer> mDataLayerProvider;

  public BaseActivity_MembersInjector(Provider<DataLayer> mDataLayerProvider) {
    this.mDataLayerProvider = mDataLayerProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<DataLayer> mDataLayerProvider) {
    return new BaseActivity_MembersInjector(mDataLayerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataLayer = mDataLayerProvider.get();
  }

  public static void injectMDataLayer(BaseActivity instance, Provider<DataLayer> mDataLayerProvider) {
    instance.mDataLayer = mDataLayerProvider.get();
  }
}
