/*
 * Runs an overridable initialize() hook right after the parent MVP fragment's onCreate, so
 * subclasses can set up state once the base creation has finished.
 */
package com.telvilia.mobile.domain.travel.legacy.plp.view;

import android.os.Bundle;

import com.telvilia.mobile.foundation.mvp.MvpFragment;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

public abstract class TravelBaseMvpFragment<V extends MvpView, P extends MvpPresenter<V>> extends MvpFragment<V, P> {
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
    }

    /**
     * Empty by default, so subclasses that need no setup can leave it alone; it runs on every
     * onCreate, including re-creation with a saved state.
     */
    protected void initialize() {

    }
}
