/*
 * Supplies RestApi by getting a Retrofit from the provider and passing it to
 * APIModule.provideClientAPI. Each get() calls the module again; reuse comes from the DoubleCheck
 * wrapper the component puts around this factory.
 */
package com.caldenex.westernmedicine.injection.module;

import com.caldenex.westernmedicine.api.RestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class APIModule_ProvideClientAPIFactory implements Factory<RestApi> {
  private final APIModule module;

  private final Provider<Retrofit> retrofitProvider;

  public APIModule_ProvideClientAPIFactory(APIModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestApi get() {
    // A null result from the module turns into a NullPointerException carrying this message
    // instead of being returned.
    return Preconditions.checkNotNull(
        module.provideClientAPI(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RestApi> create(
      APIModule module, Provider<Retrofit> retrofitProvider) {
    return new APIModule_ProvideClientAPIFactory(module, retrofitProvider);
  }

  /** Proxies {@link APIModule#provideClientAPI(Retrofit)}. */
  public static RestApi proxyProvideClientAPI(APIModule instance, Retrofit retrofit) {
    // Calls the module directly, skipping both the provider and the null check.
    return instance.provideClientAPI(retrofit);
  }
}
