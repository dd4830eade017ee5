/*
 * Builds the networking chain for injection. First one OkHttpClient with BaseUrlInterceptor, then
 * a Retrofit on that client with Gson bodies and RxJava 2 call adapters, then the RestApi proxy
 * made from that Retrofit. All three are @Singleton, so every consumer in a component shares one
 * client, Retrofit and RestApi.
 */
package com.caldenex.westernmedicine.injection.module;

import com.caldenex.westernmedicine.BuildConfig;
import com.caldenex.westernmedicine.api.RestApi;

import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The HTTP client and the REST interface on BuildConfig.BASE_URL.
 */
@dagger.Module
public class APIModule {

    /**
     * BaseUrlInterceptor adds the stored token, moves base2 requests to the patient host and
     * handles 401.
     */
    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(new BaseUrlInterceptor())
                .build();
    }

    @Provides
    @Singleton
    Retrofit provideMyAppRetrofit(OkHttpClient okHttpClient) {
        // Relative paths in RestApi resolve against BuildConfig.BASE_URL. Retrofit rejects a base
        // URL that does not end in a slash.
        return new Retrofit.Builder()
                .baseUrl(BuildConfig.BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    RestApi provideClientAPI(Retrofit retrofit) {
        return retrofit.create(RestApi.class);
    }
}
