/*
 * Assembles the app's object graph from three modules and hands out its objects. The Builder
 * collects the modules, and build() passes them to the constructor, which calls initialize() once
 * to wire one provider per binding. Each binding is wrapped in DoubleCheck, so it is created on
 * first request and reused for the life of this component. The inject methods hand a target to a
 * members injector that reads those same cached providers. Providers are assigned in dependency
 * order: OkHttp client, then Retrofit, then RestApi, because each factory is given the provider
 * created before it.
 */
package com.caldenex.westernmedicine.injection.component;

import android.app.Application;

import com.caldenex.westernmedicine.api.RestApi;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.base.BaseActivity_MembersInjector;
import com.caldenex.westernmedicine.base.BaseFragment;
import com.caldenex.westernmedicine.base.BaseFragment_MembersInjector;
import com.caldenex.westernmedicine.injection.BaseRepository;
import com.caldenex.westernmedicine.injection.BaseRepository_MembersInjector;
import com.caldenex.westernmedicine.injection.DataLayer;
import com.caldenex.westernmedicine.injection.DataLayer_MembersInjector;
import com.caldenex.westernmedicine.injection.module.APIModule;
import com.caldenex.westernmedicine.injection.module.APIModule_ProvideClientAPIFactory;
import com.caldenex.westernmedicine.injection.module.APIModule_ProvideMyAppRetrofitFactory;
import com.caldenex.westernmedicine.injection.module.APIModule_ProvideOkHttpClientFactory;
import com.caldenex.westernmedicine.injection.module.ApplicationModule;
import com.caldenex.westernmedicine.injection.module.ApplicationModule_ProvideApplicationFactory;
import com.caldenex.westernmedicine.injection.module.DataLayerModule;
import com.caldenex.westernmedicine.injection.module.DataLayerModule_ProvideDataLayerFactory;
import com.caldenex.westernmedicine.injection.module.DataLayerModule_ProvidePrescriptionDataSourcesFactory;
import com.caldenex.westernmedicine.injection.module.DataLayerModule_ProvideUserDataSourceFactory;
import com.caldenex.westernmedicine.injection.module.DataLayerModule_PurchaseMedicineDataSourceFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Shared by the activity and fragment injectors below, so every BaseActivity and BaseFragment
   * receives the same DataLayer object.
   */
  private Provider<DataLayer> provideDataLayerProvider;

  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  private Provider<DataLayer.UserDataSource> provideUserDataSourceProvider;

  private Provider<DataLayer.PrescriptionDataSource> providePrescriptionDataSourcesProvider;

  private Provider<DataLayer.PurchaseMedicineDataSource> purchaseMedicineDataSourceProvider;

  private MembersInjector<DataLayer> dataLayerMembersInjector;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideMyAppRetrofitProvider;

  private Provider<RestApi> provideClientAPIProvider;

  private MembersInjector<BaseRepository> baseRepositoryMembersInjector;

  private Provider<Application> provideApplicationProvider;

  /**
   * Private so that instances come only from Builder.build(), which has already made sure all
   * three modules are non-null.
   */
  private DaggerApplicationComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }


  private void initialize(final Builder builder) {

    // DoubleCheck keeps the first result of get(), so provideDataLayer() runs at most once for
    // this component.
    this.provideDataLayerProvider =
        DoubleCheck.provider(
            DataLayerModule_ProvideDataLayerFactory.create(builder.dataLayerModule));

    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(provideDataLayerProvider);

    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(provideDataLayerProvider);

    this.provideUserDataSourceProvider =
        DoubleCheck.provider(
            DataLayerModule_ProvideUserDataSourceFactory.create(builder.dataLayerModule));

    this.providePrescriptionDataSourcesProvider =
        DoubleCheck.provider(
            DataLayerModule_ProvidePrescriptionDataSourcesFactory.create(builder.dataLayerModule));

    this.purchaseMedicineDataSourceProvider =
        DoubleCheck.provider(
            DataLayerModule_PurchaseMedicineDataSourceFactory.create(builder.dataLayerModule));

    // DataLayer's data-source fields are filled only through inject(DataLayer); the DataLayer
    // provider above just constructs the object.
    this.dataLayerMembersInjector =
        DataLayer_MembersInjector.create(
            provideUserDataSourceProvider,
            providePrescriptionDataSourcesProvider,
            purchaseMedicineDataSourceProvider);

    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            APIModule_ProvideOkHttpClientFactory.create(builder.aPIModule));

    // Receives the cached OkHttp provider, so this Retrofit and any later Retrofit request share
    // one client.
    this.provideMyAppRetrofitProvider =
        DoubleCheck.provider(
            APIModule_ProvideMyAppRetrofitFactory.create(
                builder.aPIModule,
                provideOkHttpClientProvider));

    // Built from the same cached Retrofit that retrofit() returns, so RestApi and direct Retrofit
    // users share one configuration.
    this.provideClientAPIProvider =
        DoubleCheck.provider(
            APIModule_ProvideClientAPIFactory.create(
                builder.aPIModule,
                provideMyAppRetrofitProvider));

    // BaseRepository objects get the RestApi instance only when inject(BaseRepository) is called
    // on them.
    this.baseRepositoryMembersInjector =
        BaseRepository_MembersInjector.create(provideClientAPIProvider);

    // Backed by the ApplicationModule instance the caller supplied, which build() requires.
    this.provideApplicationProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApplicationFactory.create(builder.applicationModule));
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  @Override
  public void inject(BaseFragment baseFragment) {
    baseFragmentMembersInjector.injectMembers(baseFragment);
  }

  @Override
  public void inject(DataLayer dataLayer) {
    dataLayerMembersInjector.injectMembers(dataLayer);
  }

  @Override
  public void inject(BaseRepository baseRepository) {
    baseRepositoryMembersInjector.injectMembers(baseRepository);
  }

  @Override
  public Retrofit retrofit() {
    // Returns the cached instance, not a new one per call.
    return provideMyAppRetrofitProvider.get();
  }

  @Override
  public Application getApplication() {
    return provideApplicationProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private APIModule aPIModule;

    private DataLayerModule dataLayerModule;

    private Builder() {}

    /**
     * Modules with no-argument constructors are created on demand, but the application module
     * cannot be, so it must be set. Example: builder().applicationModule(m).build() creates a
     * fresh DataLayerModule and APIModule, while builder().build() throws IllegalStateException.
     */
    public ApplicationComponent build() {
      if (dataLayerModule == null) {
        this.dataLayerModule = new DataLayerModule();
      }
      if (aPIModule == null) {
        this.aPIModule = new APIModule();
      }
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // checkNotNull throws at once on null, so a module cannot be unset by passing null.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder aPIModule(APIModule aPIModule) {
      this.aPIModule = Preconditions.checkNotNull(aPIModule);
      return this;
    }

    public Builder dataLayerModule(DataLayerModule dataLayerModule) {
      this.dataLayerModule = Preconditions.checkNotNull(dataLayerModule);
      return this;
    }
  }
}
