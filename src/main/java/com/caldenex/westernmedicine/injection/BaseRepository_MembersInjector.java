/*
 * Fills the RestApi field of a BaseRepository from a Provider. create wraps a provider in a new
 * injector, and injectMembers writes provider.get() into the instance's mRestApi field.
 */
package com.caldenex.westernmedicine.injection;

import com.caldenex.westernmedicine.api.RestApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseRepository_MembersInjector implements MembersInjector<BaseRepository> {
  private final Provider<RestApi> mRestApiProvider;

  public BaseRepository_MembersInjector(Provider<RestApi> mRestApiProvider) {
    this.mRestApiProvider = mRestApiProvider;
  }

  public static MembersInjector<BaseRepository> create(Provider<RestApi> mRestApiProvider) {
    return new BaseRepository_MembersInjector(mRestApiProvider);
  }

  @Override
  public void injectMembers(BaseRepository instance) {
    // A null instance fails fast with a message rather than a bare dereference error.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call asks the provider again, so whether repositories share one RestApi depends on the
    // provider's scope.
    instance.mRestApi = mRestApiProvider.get();
  }

  /**
   * This static form takes the provider directly and skips the null check.
   */
  public static void injectMRestApi(BaseRepository instance, Provider<RestApi> mRestApiProvider) {
    instance.mRestApi = mRestApiProvider.get();
  }
}
