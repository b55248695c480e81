/*
 * Holds one presenter for a callback-owned view. initPresenter must run first; it reuses the
 * callback's presenter or creates one. attachView and detachView then bind and unbind the view,
 * and either one throws NullPointerException if initPresenter has not run.
 */
package com.telvilia.mobile.foundation.mvp.internal;

import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

/**
 * presenter를 관리하기 위한 delgate
 */
class MvpInternalDelegate<V extends MvpView, P extends MvpPresenter<V>> {

    private MvpDelegateCallback<V, P> callback;
    private P presenter;

    MvpInternalDelegate(MvpDelegateCallback<V, P> callback) {
        if (null == callback) {
            throw new NullPointerException("MvpDelegateCallback is null!");
        }

        this.callback = callback;
    }

    /**
     * Checks only the cached field, never callback.getPresenter().
     */
    private P requirePresenter() {
        if (null == presenter) {
            throw new NullPointerException("Presenter returned from getPresenter() is null");
        }

        return this.presenter;
    }

    void attachView() {
        this.requirePresenter().bindView((V) this.callback.getMvpView());
    }

    void initPresenter() {
        P presenter = this.callback.getPresenter();
        if (null == presenter) {
            presenter = this.callback.createPresenter();
        }

        // Writing it back makes the callback and this delegate share one instance; a null from
        // createPresenter is stored as well.
        this.callback.setPresenter(presenter);
        this.presenter = presenter;
    }

    void detachView() {
        this.requirePresenter().unbindView();
    }
}
