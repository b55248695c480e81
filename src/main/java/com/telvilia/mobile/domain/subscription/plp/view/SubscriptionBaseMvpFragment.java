/*
 * Base fragment for the subscription screens; it gives subclasses an initViews hook that runs in
 * each onCreate after the parent setup.
 */
package com.telvilia.mobile.domain.subscription.plp.view;

import android.os.Bundle;

import com.telvilia.mobile.foundation.mvp.MvpFragment;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

public abstract class SubscriptionBaseMvpFragment<V extends MvpView, P extends MvpPresenter<V>> extends MvpFragment<V, P> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    /**
     * Empty by default; override it to prepare state during onCreate.
     */
    protected void initViews() {
    }

}
