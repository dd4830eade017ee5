package com.caldenex.westernmedicine;

import android.app.Application;
import android.content.Context;

import com.caldenex.westernmedicine.injection.component.ApplicationComponent;
import com.caldenex.westernmedicine.injection.component.DaggerApplicationComponent;
import com.caldenex.westernmedicine.injection.module.ApplicationModule;
import com.hyphenate.easeui.EaseUI;

public class MyApplication extends Application {
    /**
     * Set in onCreate and null before that, so im() and other users must run later.
     */
    public static Context appContext;

    /**
     * The graph is built before any activity exists, because activities, fragments and
     * repositories inject themselves in their constructors.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        ApplicationComponent.Instance.init(DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build());
    }

    /**
     * Starts the services that may only run once the privacy agreement was accepted.
     */
    public static void im() {
        // Needs appContext, so call it only after onCreate and after the agreement is accepted.
        EaseUI.getInstance().init(appContext);
    }
}
