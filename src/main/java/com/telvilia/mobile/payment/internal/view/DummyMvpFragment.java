/*
 * Fragment counterpart of DummyMvpActivity: it acts as its own MvpView and uses the shared
 * DummyPresenter instance as its presenter.
 */
package com.telvilia.mobile.payment.internal.view;

import com.telvilia.mobile.foundation.mvp.MvpView;

public abstract class DummyMvpFragment extends ActionBarFragment<MvpView, DummyPresenter> implements MvpView {

    @Override
    public DummyPresenter createPresenter() {
        return DummyPresenter.Companion.getInstance();
    }
}
