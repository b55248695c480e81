/*
 * Relays an MVP view's lifecycle to one internal delegate built from the view's callback: onCreate
 * initializes the presenter, onAttached attaches the view and onDestroy detaches it, with no state
 * held here.
 */
package com.telvilia.mobile.foundation.mvp.internal;

import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

public class MvpDelegateImpl<V extends MvpView, P extends MvpPresenter<V>> implements MvpDelegate {
    private final MvpInternalDelegate<V, P> internalDelegate;

    public MvpDelegateImpl(MvpDelegateCallback<V, P> callback) {
        internalDelegate = new MvpInternalDelegate<>(callback);
    }

    @Override
    public void onCreate() {
        internalDelegate.initPresenter();
    }

    @Override
    public void onAttached() {
        internalDelegate.attachView();
    }

    @Override
    public void onDestroy() {
        internalDelegate.detachView();
    }
}
