package com.caldenex.westernmedicine.injection.component;

import android.app.Application;

import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.base.BaseFragment;
import com.caldenex.westernmedicine.injection.BaseRepository;
import com.caldenex.westernmedicine.injection.DataLayer;
import com.caldenex.westernmedicine.injection.module.ApplicationModule;

import dagger.Component;

import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * Main component that creates the dependency graph and helps manage arguments for injected constructors
 */
@Component(modules = ApplicationModule.class)
@Singleton
public interface ApplicationComponent {

    void inject(BaseActivity baseActivity);

    void inject(BaseFragment baseFragment);

    void inject(DataLayer dataLayer);

    void inject(BaseRepository baseRepository);

    Retrofit retrofit();

    Application getApplication();

    /**
     * Holder class to save a reference to the Component instance.
     */
    class Instance {
        /**
         * Holds the single graph for the process; it stays null until init is called, so get()
         * returns null before then.
         */
        private static ApplicationComponent sComponent;

        /**
         * Calling init again replaces the stored component, so later get() calls see the new
         * graph.
         */
        public static void init(ApplicationComponent component) {
            sComponent = component;
        }

        public static ApplicationComponent get() {
            return sComponent;
        }
    }
}
