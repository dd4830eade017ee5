/*
 * Keeps the Application passed in when the module is built, and returns that same object whenever
 * the graph asks for an Application.
 */
package com.caldenex.westernmedicine.injection.module;

import android.app.Application;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Hands the application object to the graph.
 */
@dagger.Module
public class ApplicationModule {

    private final Application mApplication;

    public ApplicationModule(Application application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    Application provideApplication() {
        return mApplication;
    }
}
