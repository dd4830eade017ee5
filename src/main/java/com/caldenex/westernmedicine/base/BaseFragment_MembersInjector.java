/*
 * Copies a DataLayer from its provider into the mDataLayer field of a BaseFragment. injectMembers
 * throws NullPointerException for a null fragment before it asks the provider, while the static
 * injectMDataLayer sets the field without that check. The provider is read on every call, so each
 * injection gets whatever it returns at that moment.
 */
package com.caldenex.westernmedicine.base;

import com.caldenex.westernmedicine.injection.DataLayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<DataLayer> mDataLayerProvider;

  public BaseFragment_MembersInjector(Provider<DataLayer> mDataLayerProvider) {
    this.mDataLayerProvider = mDataLayerProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<DataLayer> mDataLayerProvider) {
    return new BaseFragment_MembersInjector(mDataLayerProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataLayer = mDataLayerProvider.get();
  }

  public static void injectMDataLayer(
      BaseFragment instance, Provider<DataLayer> mDataLayerProvider) {
    instance.mDataLayer = mDataLayerProvider.get();
  }
}
