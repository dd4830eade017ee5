/*
 * Adapts APIModule.provideMyAppRetrofit to a Dagger Factory. Each get asks okHttpClientProvider
 * for a client and passes it to the module method. This class keeps no instance of its own, so
 * each call here builds again.
 */
package com.caldenex.westernmedicine.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class APIModule_ProvideMyAppRetrofitFactory implements Factory<Retrofit> {
  private final APIModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public APIModule_ProvideMyAppRetrofitFactory(
      APIModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of passing null on.
    return Preconditions.checkNotNull(
        module.provideMyAppRetrofit(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      APIModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new APIModule_ProvideMyAppRetrofitFactory(module, okHttpClientProvider);
  }
}
