/*
 * Abstract ActionBarActivity base whose createPresenter returns the shared DummyPresenter instance
 * from its companion.
 */
package com.telvilia.mobile.payment.internal.view;

import com.telvilia.mobile.foundation.mvp.MvpView;

public abstract class DummyMvpActivity extends ActionBarActivity<MvpView, DummyPresenter> {

    @Override
    public DummyPresenter createPresenter() {
        return DummyPresenter.Companion.getInstance();
    }
}
