/*
 * Tells the component how to build each data-source interface and the DataLayer. Each data source
 * is bound to a new repository object, and @Singleton makes the component keep one instance of
 * each.
 */
package com.caldenex.westernmedicine.injection.module;

import com.caldenex.westernmedicine.injection.DataLayer;
import com.caldenex.westernmedicine.injection.PrescriptionRepository;
import com.caldenex.westernmedicine.injection.PurchaseMedicineRepository;
import com.caldenex.westernmedicine.injection.UserRepository;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * A module to wrap the DataLayer state and expose it to the graph.
 */
@dagger.Module
public class DataLayerModule {

    @Provides
    @Singleton
    DataLayer.UserDataSource provideUserDataSource() {
        return new UserRepository();
    }

    @Provides
    @Singleton
    DataLayer.PrescriptionDataSource providePrescriptionDataSources() {
        return new PrescriptionRepository();
    }

    @Provides
    @Singleton
    DataLayer.PurchaseMedicineDataSource purchaseMedicineDataSource() {
        return new PurchaseMedicineRepository();
    }

    @Provides
    @Singleton
    DataLayer provideDataLayer() {
        // Built with no arguments; its data sources are set later by the component's
        // inject(DataLayer).
        return new DataLayer();
    }
}
