/*
 * A Dagger Factory that calls APIModule.provideOkHttpClient on every get and caches nothing
 * itself.
 */
package com.caldenex.westernmedicine.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class APIModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final APIModule module;

  public APIModule_ProvideOkHttpClientFactory(APIModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // A null from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(APIModule module) {
    return new APIModule_ProvideOkHttpClientFactory(module);
  }
}
