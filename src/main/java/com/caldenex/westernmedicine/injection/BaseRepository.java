/*
 * Gives repositories a RestApi that is filled in by injection when they are constructed.
 */
package com.caldenex.westernmedicine.injection;

import com.caldenex.westernmedicine.api.RestApi;
import com.caldenex.westernmedicine.injection.component.ApplicationComponent;

import javax.inject.Inject;

public abstract class BaseRepository {

    @Inject
    RestApi mRestApi;

    /**
     * Injection runs here, so mRestApi is set before any subclass constructor body runs, and
     * ApplicationComponent.Instance must already hold a component.
     */
    public BaseRepository() {
        ApplicationComponent.Instance.get().inject(this);
    }

    protected RestApi getFreightAPI() {
        return mRestApi;
    }

}
